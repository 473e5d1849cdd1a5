/*
 * Checks that HaClick.SetListener makes a tap on a HorizontalArrangement fire Click with the id
 * last given for that arrangement: a later call on the same arrangement overrides its earlier id,
 * while other arrangements keep theirs.
 */
package com.privebex.HaClick;

import static org.junit.Assert.assertEquals;

import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.privebex.example.ExampleScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HaClickTest {
   @Test
   public void tapFiresClickWithTheIdLastSetOnThatArrangement() throws Exception {
      ExampleScreen screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
      HaClick haClick = screen.add(HaClick.class);
      HorizontalArrangement first = new HorizontalArrangement(screen);
      HorizontalArrangement second = new HorizontalArrangement(screen);
      haClick.SetListener(first, 7);
      haClick.SetListener(second, 8);
      // Setting first again must replace 7, so its tap records 9 alone and the list is exactly 9
      // then 8.
      haClick.SetListener(first, 9);
      first.getView().performClick();
      second.getView().performClick();
      assertEquals(List.of(9, 8), screen.clicks);
   }
}
