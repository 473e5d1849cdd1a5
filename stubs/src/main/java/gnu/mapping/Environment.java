// Stand-in for Kawa 1.x's gnu.mapping.Environment: a named table that binds symbols to values.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class Environment {
   private final String name;
   private final ConcurrentHashMap<Symbol, Object> bindings = new ConcurrentHashMap<>();
   private static final Object NULL = new Object();

   private Environment(String name) {
      this.name = name;
   }

   public static Environment make(String name) {
      return new Environment(name);
   }

   public void put(Symbol symbol, Object value) {
      bindings.put(symbol, value == null ? NULL : value);
   }

   public boolean isBound(Symbol symbol) {
      return bindings.containsKey(symbol);
   }

   public Object get(Symbol symbol) {
      Object value = bindings.get(symbol);
      if (value == null) {
         // An unbound symbol throws a plain RuntimeException in this stub, where Kawa throws
         // UnboundLocationException.
         throw new RuntimeException("unbound variable " + symbol);
      }
      return value == NULL ? null : value;
   }

   @Override
   public String toString() {
      return "#<environment " + name + ">";
   }
}
