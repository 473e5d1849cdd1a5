package com.privebex.example;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HVArrangement;
import com.google.appinventor.components.runtime.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * A minimal App Inventor screen that hosts one extension: its blocks create the extension and
 * the arrangements, and its Click handler keeps the values the extension fires.
 */
public class ExampleScreen extends Form {
   public final List<Object> clicks = new ArrayList<>();
   private Component extension;

   @Override
   public void $define() {
   }

   /** Creates the extension with this screen as its container, its Click handled here. */
   public <T extends Component> T add(Class<T> type) throws ReflectiveOperationException {
      T created = type.getConstructor(com.google.appinventor.components.runtime.ComponentContainer.class).newInstance(this);
      extension = created;
      EventDispatcher.registerEventForDelegation(this, "Extension1", "Click");
      return created;
   }

   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      if (component != extension || !componentName.equals("Extension1")) {
         return false;
      }
      clicks.add(args[0]);
      return true;
   }

   /** The views an arrangement's view lays out, in order. */
   public static ViewGroup line(View arrangement) {
      return (ViewGroup) ((ViewGroup) arrangement).getChildAt(0);
   }

   /** The tappable rows under a view, in order. */
   public static List<View> rows(View view) {
      List<View> rows = new ArrayList<>();
      if (view.hasOnClickListeners()) {
         rows.add(view);
      } else if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            rows.addAll(rows(((ViewGroup) view).getChildAt(i)));
         }
      }
      return rows;
   }

   /** The texts and image names a user sees in a view, in order. */
   public static List<String> shown(View view) {
      List<String> shown = new ArrayList<>();
      if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
         shown.add(((TextView) view).getText().toString());
      } else if (view.getTag() instanceof Image) {
         shown.add(((Image) view.getTag()).Picture());
      } else if (view instanceof ViewGroup) {
         if (view.getTag() instanceof HVArrangement && !((HVArrangement) view.getTag()).Image().isEmpty()) {
            shown.add(((HVArrangement) view.getTag()).Image());
         }
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            shown.addAll(shown(((ViewGroup) view).getChildAt(i)));
         }
      }
      return shown;
   }
}
