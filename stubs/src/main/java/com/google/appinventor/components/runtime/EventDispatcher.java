// Stand-in for App Inventor's EventDispatcher: the table of the events each screen handles, by
// component name, and the routing of a component's event to its screen.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EventDispatcher {
   /** For each screen, the names of the components it handles each event of. */
   private static final Map<HandlesEventDispatching, Map<String, Set<String>>> registered = new WeakHashMap<>();

   public static synchronized void registerEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
      registered.computeIfAbsent(delegate, key -> new HashMap<>()).computeIfAbsent(eventName, key -> new HashSet<>()).add(componentName);
   }

   public static synchronized void unregisterEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
      registered.getOrDefault(delegate, Map.of()).getOrDefault(eventName, new HashSet<>()).remove(componentName);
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
      List<String> names;
      synchronized (EventDispatcher.class) {
         names = new ArrayList<>(registered.getOrDefault(delegate, Map.of()).getOrDefault(eventName, Set.of()));
      }
      boolean handled = false;
      for (String name : names) {
         handled |= delegate.dispatchEvent(component, name, eventName, args);
      }
      return handled;
   }
}
