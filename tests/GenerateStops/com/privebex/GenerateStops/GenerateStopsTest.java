/*
 * Checks GenerateStops on an ExampleScreen. Generate takes semicolon-separated stop names and ids,
 * a list of ids whose rows show lineBus.png instead of line.png, and per-stop comma-separated
 * links, and lays one tappable row per stop into a scroll arrangement. Each test reads the rows
 * back with ExampleScreen.rows and shown, and checks the taps through screen.clicks.
 */
package com.privebex.GenerateStops;

import static com.privebex.example.ExampleScreen.rows;
import static com.privebex.example.ExampleScreen.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.appinventor.components.runtime.VerticalScrollArrangement;
import com.privebex.example.ExampleScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GenerateStopsTest {
   private ExampleScreen screen;
   private GenerateStops generateStops;
   private VerticalScrollArrangement list;

   /**
    * Each test gets a fresh screen, so screen.clicks starts empty and the extension created by add
    * is the one whose Click the screen records.
    */
   @Before
   public void setUp() throws Exception {
      screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
      generateStops = screen.add(GenerateStops.class);
      list = new VerticalScrollArrangement(screen);
   }

   @Test
   public void generateDrawsOneRowPerStopAndATapFiresClickWithItsId() {
      // Links are split per stop at ';' and per link at ','. Each link is lowercased into an image
      // name, so "L1,l2" gives l1.png and l2.png. The third argument "34" marks the second stop
      // for lineBus.png.
      generateStops.Generate(list, "Praza de Ourense;Obelisco", "12;34", "34", "L1,l2;B");
      List<View> rows = rows(list.getView());
      assertEquals(List.of("line.png", "Praza de Ourense", "l1.png", "l2.png", "Parada 12"), shown(rows.get(0)));
      assertEquals(List.of("lineBus.png", "Obelisco", "b.png", "Parada 34"), shown(rows.get(1)));
      assertEquals(screen.Width(), rows.get(0).getLayoutParams().width);
      // Tapping in reverse order shows that each row fires its own id as an integer, not its
      // position in the list.
      rows.get(1).performClick();
      rows.get(0).performClick();
      assertEquals(List.of(34, 12), screen.clicks);
   }

   @Test
   public void stopsBeyondTheLinksGivenShowSenEnlaces() {
      // Only the first stop has a link entry, so B and C fall back to the text Sen enlaces.
      generateStops.Generate(list, "A;B;C", "1;2;3", "", "L1");
      List<View> rows = rows(list.getView());
      assertEquals(List.of("line.png", "A", "l1.png", "Parada 1"), shown(rows.get(0)));
      assertEquals(List.of("line.png", "B", "Sen enlaces", "Parada 2"), shown(rows.get(1)));
      assertEquals(List.of("line.png", "C", "Sen enlaces", "Parada 3"), shown(rows.get(2)));
   }

   @Test
   public void aSecondGenerateReplacesTheRows() {
      generateStops.Generate(list, "A;B;C", "1;2;3", "", "");
      // The second call must clear the three rows of the first, leaving only D.
      generateStops.Generate(list, "D", "4", "", "");
      List<View> rows = rows(list.getView());
      assertEquals(1, rows.size());
      assertEquals("D", shown(rows.get(0)).get(1));
   }
}
