/*
 * Checks that Home's GotText handler gives true only for a 200 response whose content is "true",
 * both through event dispatch and by calling the handler directly.
 */
package valvadex.ai_andresperezpena01.Bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valvadex.ai_andresperezpena01.Bus.StartApp.launch;

import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.mapping.Procedure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import versionserver.VersionServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
   @Test
   public void gotTextIsTrueOnlyFor200WithTrue() throws Throwable {
      // On a first run, build 1 is stored and Screen1 opens Home; that start intent is then used
      // to create Home.
      Screen1 screen = launch(VersionServer.answer(1, ""));
      Home home = Robolectric.buildActivity(Home.class, shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
      // True means Web1 was registered and bound, and its handler ran without error.
      assertTrue(EventDispatcher.dispatchEvent(home.Web1, "GotText", "http://127.0.0.1/", 200, "text/plain", "true"));
      Procedure gotText = (Procedure) home.lookupHandler("Web1", "GotText");
      assertEquals(Boolean.TRUE, gotText.apply4("http://127.0.0.1/", 200, "text/plain", "true"));
      assertEquals(Boolean.FALSE, gotText.apply4("http://127.0.0.1/", 200, "text/plain", "false"));
      assertEquals(Boolean.FALSE, gotText.apply4("http://127.0.0.1/", 404, "text/plain", "true"));
   }
}
