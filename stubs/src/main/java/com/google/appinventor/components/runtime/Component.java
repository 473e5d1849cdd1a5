// Stand-in for App Inventor's Component: what every component is, and the constants the blocks use.
package com.google.appinventor.components.runtime;

public interface Component {
   int COLOR_WHITE = 0xFFFFFFFF;
   int COLOR_LTGRAY = 0xFFCCCCCC;
   int LENGTH_PREFERRED = -1;
   int LENGTH_FILL_PARENT = -2;
   int ALIGNMENT_OPPOSITE = 2;

   /** The screen whose handlers receive this component's events. */
   HandlesEventDispatching getDispatchDelegate();
}
