/*
 * Drives the app as a user would see it, one server answer after another, and gives the other
 * tests launch. launch points Java's HTTP proxy at a local version server so the app's request
 * reaches it. It then starts the launcher activity and idles the main looper until the screen
 * starts an activity or shows an alert. start prints the screen's properties and any alert or
 * toast. It then either creates Home, finishes it and returns its result to Screen1, or prints the
 * update intent.
 */
package valvadex.ai_andresperezpena01.Bus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import versionserver.VersionServer;

/**
 * The app's start (see README): for each build in -Dbuild (comma-separated), the version server
 * answers that build and -Durl, and the app starts as Android starts it; it prints what a user sees.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
   @Test
   public void start() throws Exception {
      // Without -Dbuild there is a single run, for build 3.
      String url = System.getProperty("url", "http://127.0.0.1/new.apk");
      for (String build : System.getProperty("build", "3").split(",")) {
         System.out.println("server: build " + build + ", url " + url);
         // A build that is not an integer after trimming stops the run with NumberFormatException.
         Screen1 screen = launch(VersionServer.answer(Integer.parseInt(build.trim()), url));
         System.out.println("Screen1: title \"" + screen.getTitle() + "\", app name \"" + screen.AppName()
               + "\", logo " + screen.Logo.Picture() + " " + screen.Logo.Width() + "x" + screen.Logo.Height());
         AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
         if (error != null) {
            System.out.println("error alert: " + shadowOf(error).getTitle() + ": " + ((TextView) error.findViewById(android.R.id.message)).getText());
         }
         if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("alert: " + ShadowToast.getTextOfLatestToast());
         }
         Intent started = shadowOf(screen).getNextStartedActivity();
         // A started activity with a component is another screen; one without a component is the
         // update's VIEW intent.
         if (started != null && started.getComponent() != null) {
            // The short class name of a class in the app's package starts with a dot, so ".Home"
            // prints as Home.
            System.out.println("opens screen " + started.getComponent().getShortClassName().substring(1)
                  + "; stored build " + screen.DB.GetValue("build", ""));
            Activity home = Robolectric.buildActivity(Home.class, started).setup().get();
            home.finish();
            // Passing Home's own result code and intent back plays its return to Screen1.
            shadowOf(screen).receiveResult(started, shadowOf(home).getResultCode(), shadowOf(home).getResultIntent());
            System.out.println("Home closed; app closed: " + screen.isFinishing());
         } else if (started != null) {
            System.out.println("starts " + started.getAction() + " " + started.getData());
         }
         // Resetting keeps one build's toast and alert from being printed again for the next
         // build.
         ShadowToast.reset();
         ShadowAlertDialog.reset();
      }
   }

   /** Starts the app's launcher activity against a version server giving this answer, until it is handled. */
   static Screen1 launch(String answer) throws Exception {
      HttpServer server = VersionServer.start(answer);
      System.setProperty("http.proxyHost", "127.0.0.1");
      System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
      System.setProperty("http.nonProxyHosts", "");
      try {
         Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
               .setPackage(RuntimeEnvironment.getApplication().getPackageName());
         // The first activity answering MAIN with LAUNCHER in the app's package is taken; the cast
         // fails if it is not a Screen1.
         ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
         Screen1 screen = (Screen1) Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
         // Waits up to 10 seconds, in 20 ms steps, for the answer to be handled; if neither sign
         // appears, the screen is returned as it is.
         for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (shadowOf(screen).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null) {
               break;
            }
         }
         return screen;
      } finally {
         // The server stops once the answer is handled, and also when launch fails.
         server.stop(0);
      }
   }
}
