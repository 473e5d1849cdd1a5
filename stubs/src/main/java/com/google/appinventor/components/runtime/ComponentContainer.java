// Stand-in for App Inventor's ComponentContainer: a screen or arrangement that holds components.
package com.google.appinventor.components.runtime;

public interface ComponentContainer {
   Form $form();

   /** Adds a component's view after the ones already there. */
   void $add(AndroidViewComponent component);
}
