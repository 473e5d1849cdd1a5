// Stand-in for Kawa 1.x's gnu.kawa.reflect.Invoke: make builds an object of a class given by name,
// and invokeMethod calls a Java method by name, converting numbers to the parameters' types.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke extends Procedure {
   public static final Invoke make = new Invoke();

   @Override
   public Object applyN(Object[] args) throws Throwable {
      Class<?> type = args[0] instanceof Class ? (Class<?>) args[0] : Class.forName(args[0].toString());
      Object[] rest = Arrays.copyOfRange(args, 1, args.length);
      for (Constructor<?> constructor : type.getConstructors()) {
         Object[] converted = convert(constructor, rest);
         if (converted != null) {
            return call(() -> constructor.newInstance(converted));
         }
      }
      throw new RuntimeException("no constructor of " + type.getName() + " takes these arguments");
   }

   /** Calls the public method of that name whose parameters take these arguments. */
   public static Object invokeMethod(Object target, String name, Object[] args) throws Throwable {
      // This takes the first matching method in getMethods order, which Java leaves unspecified,
      // so among overloads of one arity the choice can vary; Kawa picks the most specific.
      for (Method method : target.getClass().getMethods()) {
         Object[] converted = method.getName().equals(name) ? convert(method, args) : null;
         if (converted != null) {
            return call(() -> method.invoke(target, converted));
         }
      }
      throw new NoSuchMethodException(target.getClass().getName() + "." + name + " for " + args.length + " arguments");
   }

   private interface Call {
      Object run() throws ReflectiveOperationException;
   }

   private static Object call(Call call) throws Throwable {
      try {
         return call.run();
      } catch (InvocationTargetException e) {
         throw e.getCause();
      }
   }

   private static Object[] convert(Executable executable, Object[] args) {
      Class<?>[] types = executable.getParameterTypes();
      if (types.length != args.length) {
         return null;
      }
      Object[] converted = new Object[args.length];
      for (int i = 0; i < args.length; i++) {
         converted[i] = convert(types[i], args[i]);
         if (converted[i] == NO_MATCH) {
            return null;
         }
      }
      return converted;
   }

   private static final Object NO_MATCH = new Object();

   private static Object convert(Class<?> type, Object arg) {
      if (arg instanceof Number) {
         Number number = (Number) arg;
         if (type == int.class || type == Integer.class) {
            return number.intValue();
         } else if (type == float.class || type == Float.class) {
            return number.floatValue();
         } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
         } else if (type == long.class || type == Long.class) {
            return number.longValue();
         }
      }
      if (type == boolean.class && arg instanceof Boolean) {
         return arg;
      } else if (type == String.class && arg instanceof CharSequence) {
         return arg.toString();
      }
      return type.isPrimitive() || (arg != null && !type.isInstance(arg)) ? NO_MATCH : arg;
   }
}
