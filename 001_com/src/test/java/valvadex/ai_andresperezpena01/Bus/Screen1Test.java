/*
 * Runs Screen1 against a local version server with different answers and checks what it shows,
 * stores and starts. That covers the designer properties, the build kept in DB, opening Home on a
 * first run, the update intent for a newer build, and closing when Home returns. It also covers
 * the runtime error alerts for a bad build or a non-JSON answer.
 */
package valvadex.ai_andresperezpena01.Bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valvadex.ai_andresperezpena01.Bus.StartApp.launch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import versionserver.VersionServer;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
   private static final String URL = "http://127.0.0.1/app-6.apk";

   @Test
   public void startShowsTheDesignerPropertiesAndAsksTheServer() throws Exception {
      Screen1 screen = launch(VersionServer.answer(3, URL));
      assertEquals("Home", screen.getTitle().toString());
      assertEquals("BusCoruña", screen.AppName());
      assertEquals(0xFFC62828, screen.BackgroundColor());
      assertFalse(screen.getActionBar().isShowing());
      assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
      assertEquals(150, screen.Logo.Width());
      assertEquals(150, screen.Logo.Height());
      assertNotNull(((ImageView) screen.Logo.getView()).getDrawable());
      // The build from the answer is stored as the number 3.
      assertEquals(3, screen.DB.GetValue("build", ""));
   }

   @Test
   public void firstRunStoresTheBuildAndOpensHome() throws Exception {
      Screen1 screen = launch(VersionServer.answer(5, URL));
      Intent home = shadowOf(screen).getNextStartedActivityForResult().intent;
      // Home is started for a result, which lets Screen1 hear when it closes.
      assertEquals(Home.class.getName(), home.getComponent().getClassName());
      assertEquals(5, screen.DB.GetValue("build", ""));
      assertNull(ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void newerBuildThanTheStoredOneStartsTheUpdate() throws Exception {
      // This first launch stores build 5, so the second launch in the same test compares 6 with 5.
      launch(VersionServer.answer(5, URL));
      Screen1 screen = launch(VersionServer.answer(6, URL));
      assertEquals("Hai unha nova actualización.", ShadowToast.getTextOfLatestToast());
      Intent update = shadowOf(screen).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, update.getAction());
      assertEquals(URL, update.getDataString());
      // Starting the update leaves the stored build at 5.
      assertEquals(5, screen.DB.GetValue("build", ""));
   }

   @Test
   public void homeReturningClosesTheApp() throws Exception {
      Screen1 screen = launch(VersionServer.answer(5, URL));
      Intent home = shadowOf(screen).getNextStartedActivityForResult().intent;
      assertFalse(screen.isFinishing());
      // A cancelled result from Home is enough for Screen1 to finish.
      shadowOf(screen).receiveResult(home, Activity.RESULT_CANCELED, null);
      assertTrue(screen.isFinishing());
   }

   @Test
   public void answerWithoutBuildCountsAsZero() throws Exception {
      Screen1 screen = launch("{\"url\": \"" + URL + "\"}");
      assertNotNull(shadowOf(screen).getNextStartedActivityForResult());
      // With no build, the stored value is the string "0", not a number as when the answer carries
      // one.
      assertEquals("0", screen.DB.GetValue("build", ""));
   }

   @Test
   public void buildThatIsNotANumberCannotBeCompared() throws Exception {
      Screen1 screen = launch("{\"build\": \"beta\", \"url\": \"" + URL + "\"}");
      // The alert is titled with the runtime's error for comparing a non-number, and no activity
      // is started.
      assertEquals("Bad arguments to >", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
      assertNull(shadowOf(screen).getNextStartedActivity());
   }

   @Test
   public void answerThatIsNotJsonShowsTheRuntimeErrorAlert() throws Exception {
      Screen1 screen = launch("Service Unavailable");
      AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("JSON Text Decode", shadowOf(alert).getTitle());
      assertEquals("Unable to decode the JSON text: Service Unavailable", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
      assertNull(shadowOf(screen).getNextStartedActivity());
      // The neutral button ends the app; idling the main looper runs that click before the check.
      alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(screen.isFinishing());
   }

   @Test
   public void theScreensProceduresTakeTheArgumentsTheirBodiesUse() throws Throwable {
      Screen1 screen = launch(VersionServer.answer(5, URL));
      // The procedure takes the error as its one argument and titles the alert with the error's
      // type.
      screen.processExceptionMethod.apply1(new YailRuntimeError("No network", "Web"));
      assertEquals("Web", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
      // Reporting that Home closed through the screen's own dispatch runs its handler, which
      // finishes Screen1.
      assertEquals(Boolean.TRUE, screen.dispatchEventMethod.apply4(screen, "Screen1", "OtherScreenClosed", new Object[] {"Home", ""}));
      assertTrue(screen.isFinishing());
   }
}
