/*
 * Checks StopArrivalsGenerate on an ExampleScreen. Generate takes four semicolon-separated lists
 * and builds, inside the given arrangement, one list container with a tappable row per entry and
 * separators between rows. Each row shows the first entry lowercased as a .png image, then the
 * second, fourth and third entries. A tap fires Click with the first entry as a string.
 */
package com.privebex.StopArrivalsGenerate;

import static com.privebex.example.ExampleScreen.line;
import static com.privebex.example.ExampleScreen.rows;
import static com.privebex.example.ExampleScreen.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.privebex.example.ExampleScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StopArrivalsGenerateTest {
   private ExampleScreen screen;
   private StopArrivalsGenerate stopArrivalsGenerate;
   private VerticalArrangement box;

   @Before
   public void setUp() throws Exception {
      screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
      stopArrivalsGenerate = screen.add(StopArrivalsGenerate.class);
      box = new VerticalArrangement(screen);
   }

   @Test
   public void generateListsTheArrivalsAndATapFiresClickWithTheLine() {
      // The display order differs from the argument order: "2 min" is the fourth argument but is
      // shown before "300 m", the third.
      stopArrivalsGenerate.Generate(box, "1;UA", "Abente y Lago;Aeroporto", "300 m;2 km", "2 min;10 min");
      List<View> rows = rows(box.getView());
      assertEquals(List.of("1.png", "Abente y Lago", "2 min", "300 m"), shown(rows.get(0)));
      assertEquals(List.of("ua.png", "Aeroporto", "10 min", "2 km"), shown(rows.get(1)));
      assertEquals(50, rows.get(0).getLayoutParams().height);
      // Rows are 50 high here. Two rows and the one separator between them make three children of
      // the list container.
      assertEquals(3, line(line(box.getView()).getChildAt(0)).getChildCount());
      rows.get(1).performClick();
      rows.get(0).performClick();
      // Click carries the first entry as text ("UA", then "1"), not a number as in GenerateStops.
      assertEquals(List.of("UA", "1"), screen.clicks);
   }

   @Test
   public void aTrailingSemicolonAddsNoRowAndASecondGenerateReplacesTheList() {
      Label title = new Label(box);
      stopArrivalsGenerate.Generate(box, "1;2;3", "A;B;C", "1 km;2 km;3 km", "1 min;2 min;3 min");
      // Splitting "5;" must yield no empty second row. The three rows of the first call must also
      // go, leaving the title and one list container.
      stopArrivalsGenerate.Generate(box, "5;", "D;", "4 km;", "4 min;");
      assertEquals(2, line(box.getView()).getChildCount());
      assertEquals(title.getView(), line(box.getView()).getChildAt(0));
      assertEquals(List.of(List.of("5.png", "D", "4 min", "4 km")), rows(box.getView()).stream().map(ExampleScreen::shown).toList());
   }
}
