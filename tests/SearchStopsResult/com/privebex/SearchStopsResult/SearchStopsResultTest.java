/*
 * Checks SearchStopsResult on an ExampleScreen. Generate takes semicolon-separated stop names,
 * ids, distances and per-stop comma-separated links. It builds one container inside the given
 * arrangement, with a tappable row per stop and a separator between rows. The tests walk that
 * structure with ExampleScreen.line, rows and shown. They check that a tap fires Click with the
 * row's id, and that a second Generate rebuilds only that container.
 */
package com.privebex.SearchStopsResult;

import static com.privebex.example.ExampleScreen.line;
import static com.privebex.example.ExampleScreen.rows;
import static com.privebex.example.ExampleScreen.shown;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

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
public class SearchStopsResultTest {
   private ExampleScreen screen;
   private SearchStopsResult searchStopsResult;
   private VerticalArrangement box;

   @Before
   public void setUp() throws Exception {
      screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
      searchStopsResult = screen.add(SearchStopsResult.class);
      box = new VerticalArrangement(screen);
   }

   @Test
   public void generateListsTheStopsWithDistancesAndATapFiresClickWithTheId() {
      // The second stop's links "B,C" give two images. In each row the distance is shown last,
      // after the links.
      searchStopsResult.Generate(box, "Praza de Ourense;Obelisco", "12;34", "100 m;250 m", "L1;B,C");
      List<View> rows = rows(box.getView());
      assertEquals(List.of("parada.png", "12", "Praza de Ourense", "l1.png", "100 m"), shown(rows.get(0)));
      assertEquals(List.of("parada.png", "34", "Obelisco", "b.png", "c.png", "250 m"), shown(rows.get(1)));
      assertEquals(60, rows.get(0).getLayoutParams().height);
      // line(box) holds the single list container, in which rows and 1-pixel separators alternate.
      // Two stops therefore give three children, with the separator at index 1.
      View separator = line(line(box.getView()).getChildAt(0)).getChildAt(1);
      assertEquals(0xFFCCCCCC, ((ColorDrawable) separator.getBackground()).getColor());
      assertEquals(1, separator.getLayoutParams().height);
      assertEquals(3, line(line(box.getView()).getChildAt(0)).getChildCount());
      rows.get(1).performClick();
      assertEquals(List.of(34), screen.clicks);
   }

   @Test
   public void aSingleResultShowsItsDistanceAndALastStopWithoutLinksIsListed() {
      // With one stop the distance list has no ';', yet "250 m" is still shown.
      searchStopsResult.Generate(box, "Obelisco", "34", "250 m", "B");
      assertEquals(List.of("parada.png", "34", "Obelisco", "b.png", "250 m"), shown(rows(box.getView()).get(0)));
      // Links "L1;;" leave B and C with empty entries and the distances are empty. C must still
      // get its own row, which is checked on the first three things it shows.
      searchStopsResult.Generate(box, "A;B;C", "1;2;3", "", "L1;;");
      assertEquals(List.of("parada.png", "3", "C"), shown(rows(box.getView()).get(2)).subList(0, 3));
   }

   @Test
   public void aSecondGenerateReplacesTheListAndKeepsTheOtherComponents() {
      // The Label is added to box before Generate, so the list container comes after it and the
      // label must survive both calls.
      Label title = new Label(box);
      searchStopsResult.Generate(box, "A;B", "1;2", "", "L1;L2");
      searchStopsResult.Generate(box, "C", "3", "", "L3");
      List<View> rows = rows(box.getView());
      // Two children means the title plus one list container, so the second Generate replaced the
      // first list instead of adding another.
      assertEquals(2, line(box.getView()).getChildCount());
      assertEquals(title.getView(), line(box.getView()).getChildAt(0));
      assertEquals(List.of("parada.png", "3", "C", "l3.png"), shown(rows.get(0)));
      // -1 is 0xFFFFFFFF, opaque white. It is checked on the first text view inside the row's
      // second child.
      assertEquals(-1, ((TextView) line(line(rows.get(0)).getChildAt(1)).getChildAt(0)).getCurrentTextColor());
   }
}
