/*
 * Runs one extension as a JUnit test with no assertions. The class is loaded by the convention
 * com.privebex.<ext>.<ext>, and its first public @SimpleFunction method is called with
 * arrangements built on an ExampleScreen. Every resulting row is then tapped and printed. Two
 * shapes of function are handled: one taking a HorizontalArrangement and an int id, called once
 * per id, and one taking an arrangement followed by text arguments.
 */
package com.privebex.example;

import android.view.View;

import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The extensions' example (see README): -Dext names the extension, -Dargs gives its function's
 * text arguments, separated by '|', each a semicolon-separated list. It taps every row and prints
 * what each row shows and the Click values the screen received.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
   @Test
   public void run() throws Throwable {
      String name = System.getProperty("ext");
      ExampleScreen screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
      // Both the package and the class are named after -Dext, so -Dext=HaClick loads
      // com.privebex.HaClick.HaClick. Without -Dext the name becomes com.privebex.null.null and
      // Class.forName throws.
      Component extension = screen.add(Class.forName("com.privebex." + name + "." + name).asSubclass(Component.class));
      // findFirst().get() throws NoSuchElementException when the class has no public
      // @SimpleFunction method.
      Method function = Arrays.stream(extension.getClass().getMethods())
            .filter(method -> method.isAnnotationPresent(SimpleFunction.class)).findFirst().get();
      // split takes a regular expression, so '|' is escaped; unescaped it would match the empty
      // string and split between every character.
      String[] args = System.getProperty("args").split("\\|");
      List<View> shown = new ArrayList<>();
      // A HorizontalArrangement first parameter selects the SetListener shape. It is called once
      // per id in args[0], each time with a new labelled row, and the other '|' parts are not
      // used.
      if (function.getParameterTypes()[0] == HorizontalArrangement.class) {
         for (String id : args[0].split(";")) {
            HorizontalArrangement row = new HorizontalArrangement(screen);
            // The label gives shown something to print for the row, for example "id 7".
            new Label(row).Text("id " + id);
            function.invoke(extension, row, Integer.parseInt(id));
            shown.add(row.getView());
         }
      } else {
         // Otherwise the first parameter type is built through its ComponentContainer constructor
         // with the screen as container, as the tests do with VerticalArrangement and
         // VerticalScrollArrangement.
         Object arrangement = function.getParameterTypes()[0].getConstructor(ComponentContainer.class).newInstance(screen);
         // The call is the arrangement followed by each '|' part as a string. For example,
         // "A;B|1;2||L1;L2" gives four text arguments with an empty third. String.split drops
         // trailing empty parts, and invoke throws IllegalArgumentException if the count differs
         // from the function's parameters.
         Object[] call = new Object[args.length + 1];
         call[0] = arrangement;
         System.arraycopy(args, 0, call, 1, args.length);
         function.invoke(extension, call);
         // The rows are found only after the call, from the arrangement's view, by their click
         // listeners.
         shown = ExampleScreen.rows(((com.google.appinventor.components.runtime.AndroidViewComponent) arrangement).getView());
      }
      for (View row : shown) {
         row.performClick();
         // The last entry of clicks is taken as this row's value, since every earlier tap has
         // already been printed.
         System.out.println("row " + ExampleScreen.shown(row) + " -> Click(" + screen.clicks.get(screen.clicks.size() - 1) + ")");
      }
   }
}
