// Stand-in for App Inventor's EventDispatcher: the table of the events each screen handles, by
// component name, and the routing of a component's event to its screen.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EventDispatcher {
   private static final Map<HandlesEventDispatching, Set<String>> registered = new WeakHashMap<>();

   public static synchronized void registerEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
      registered.computeIfAbsent(delegate, key -> new HashSet<>()).add(makeFullEventName(componentName, eventName));
   }

   public static synchronized void unregisterEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
      Set<String> events = registered.get(delegate);
      if (events != null) {
         events.remove(makeFullEventName(componentName, eventName));
      }
   }

   public static String makeFullEventName(String componentName, String eventName) {
      return componentName + "$" + eventName;
   }

   /**
    * Offers the event to the component's screen under each component name registered for it; the
    * screen runs the handler of the name its component is bound to. True when a handler ran.
    */
   public static boolean dispatchEvent(Component component, String eventName, Object... args) {
      HandlesEventDispatching delegate = component.getDispatchDelegate();
      List<String> names = new ArrayList<>();
      synchronized (EventDispatcher.class) {
         for (String fullName : registered.getOrDefault(delegate, Set.of())) {
            if (fullName.endsWith("$" + eventName)) {
               names.add(fullName.substring(0, fullName.length() - eventName.length() - 1));
            }
         }
      }
      boolean handled = false;
      for (String name : names) {
         handled |= delegate.dispatchEvent(component, name, eventName, args);
      }
      return handled;
   }
}
