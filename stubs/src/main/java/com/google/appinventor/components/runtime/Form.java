// Stand-in for App Inventor's Form: a screen. It is an Activity; onCreate lays out the screen, runs
// the screen's $define (which creates its components) and fires its Initialize event. A screen
// opens another with switchForm and hears of its closing as OtherScreenClosed.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

public abstract class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
   static final int SWITCH_FORM_REQUEST_CODE = 1;
   private static Form activeForm;
   private LinearLayout layout;
   private String nextFormName;
   private boolean actionBar;
   private boolean titleVisible = true;
   private int backgroundColor;
   private String appName = "";

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      activeForm = this;
      layout = new LinearLayout(this);
      layout.setOrientation(LinearLayout.VERTICAL);
      setContentView(layout);
      $define();
      EventDispatcher.dispatchEvent(this, "Initialize");
   }

   /** Creates the screen's components and registers its event handlers. */
   public abstract void $define();

   public static Form getActiveForm() {
      return activeForm;
   }

   @Override
   public Form $form() {
      return this;
   }

   @Override
   public void $add(AndroidViewComponent component) {
      component.addTo(layout);
   }

   @Override
   public HandlesEventDispatching getDispatchDelegate() {
      return this;
   }

   /** Runs a new component's Initialize method, for the components that have one. */
   public void callInitialize(Object component) throws Throwable {
      for (Method method : component.getClass().getMethods()) {
         if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
            method.invoke(component);
         }
      }
   }

   /** The image of an asset of the app, or null when there is none of that name. */
   Drawable assetDrawable(String name) {
      try (InputStream in = getAssets().open(name)) {
         return new BitmapDrawable(getResources(), BitmapFactory.decodeStream(in));
      } catch (IOException e) {
         return null;
      }
   }

   /** The screen's width in pixels. */
   public int Width() {
      return getResources().getDisplayMetrics().widthPixels;
   }

   public void ActionBar(boolean enabled) {
      actionBar = enabled;
      showTitleBar();
   }

   public void TitleVisible(boolean visible) {
      titleVisible = visible;
      showTitleBar();
   }

   private void showTitleBar() {
      ActionBar bar = getActionBar();
      if (bar != null && actionBar && titleVisible) {
         bar.show();
      } else if (bar != null) {
         bar.hide();
      }
   }

   public void Title(String title) {
      setTitle(title);
   }

   public void AppName(String name) {
      appName = name;
   }

   public String AppName() {
      return appName;
   }

   public void BackgroundColor(int argb) {
      backgroundColor = argb;
      layout.setBackgroundColor(argb);
   }

   public int BackgroundColor() {
      return backgroundColor;
   }

   public void AlignHorizontal(int alignment) {
      HVArrangement.alignHorizontal(layout, alignment);
   }

   public void AlignVertical(int alignment) {
      HVArrangement.alignVertical(layout, alignment);
   }

   /** Icon, Sizing and Theme are taken and not acted on; the manifest gives the theme. */
   public void Icon(String name) {
   }

   public void ShowStatusBar(boolean show) {
      if (show) {
         getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      } else {
         getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }
   }

   public void Sizing(String sizing) {
   }

   public void Theme(String theme) {
   }

   /** Opens the screen of that name from the active screen. */
   public static void switchForm(String formName) {
      Form form = activeForm;
      form.nextFormName = formName;
      Intent intent = new Intent().setClassName(form, form.getPackageName() + "." + formName);
      form.startActivityForResult(intent, SWITCH_FORM_REQUEST_CODE);
   }

   /** Closes the active screen, the app's last. */
   public static void finishApplication() {
      activeForm.finish();
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == SWITCH_FORM_REQUEST_CODE) {
         activeForm = this;
         String result = data == null || data.getStringExtra("result") == null ? "" : data.getStringExtra("result");
         EventDispatcher.dispatchEvent(this, "OtherScreenClosed", nextFormName, result);
      }
   }
}
