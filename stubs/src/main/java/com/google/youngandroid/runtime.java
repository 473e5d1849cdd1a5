// Stand-in for App Inventor's YAIL runtime (com.google.youngandroid.runtime): what compiled screens
// call to reach their components by name, to apply the blocks' primitives to arguments coerced to
// the types the blocks give, and to signal the blocks' runtime errors.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

import java.util.Collection;
import java.util.List;

public class runtime extends ModuleBody implements Runnable {
   static final runtime $instance = new runtime();
   public static Object $Stthis$Mnis$Mnthe$Mnrepl$St;
   public static Object $Stthis$Mnform$St;
   public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 1, "yail-equal?", 8194);
   public static final ModuleMethod yail$Mnalist$Mnlookup = new ModuleMethod($instance, 2, "yail-alist-lookup", 12291);
   public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, 3, "open-another-screen", 4097);
   public static final ModuleMethod close$Mnapplication = new ModuleMethod($instance, 4, "close-application", 0);
   private static final Object NOT_COERCIBLE = new Object();

   static {
      ModuleInfo.register($instance);
   }

   /** The module's top level: this is an app, not the companion REPL. */
   @Override
   public void run() {
      $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
   }

   @Override
   public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
      switch (method.selector) {
      case 1:
         return yailEqual(args[0], args[1]) ? Boolean.TRUE : Boolean.FALSE;
      case 2:
         return yailAlistLookup(args[0], args[1], args[2]);
      case 3:
         Form.switchForm(args[0].toString());
         return null;
      case 4:
         Form.finishApplication();
         return null;
      default:
         return super.applyN(method, args);
      }
   }

   public static void initRuntime() {
      setThisForm();
   }

   public static void setThisForm() {
      $Stthis$Mnform$St = Form.getActiveForm();
   }

   public static Object signalRuntimeError(Object message, Object errorType) {
      throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
   }

   public static String getDisplayRepresentation(Object value) {
      return value == null ? "" : value.toString();
   }

   /** Component data as the blocks see it: a Java collection becomes a list. */
   public static Object sanitizeComponentData(Object data) {
      // Only a Collection is converted, and into a plain list; App Inventor's runtime also
      // converts maps and arrays, and marks a list with its *list* header.
      return data instanceof Collection ? LList.makeList(((Collection<?>) data).toArray(), 0) : data;
   }

   public static Object setAndCoerceProperty$Ex(Object component, Object propertyName, Object value, Object type) throws Throwable {
      Object coerced = coerce(value, type);
      if (coerced == NOT_COERCIBLE) {
         signalRuntimeError("Property setter " + propertyName + " was expecting a " + type + ", not " + getDisplayRepresentation(value), "Property setter");
      }
      return Invoke.invokeMethod(lookupComponent(component), propertyName.toString(), new Object[] {coerced});
   }

   public static Object callComponentMethod(Object component, Object methodName, Object args, Object types) throws Throwable {
      Object[] coerced = coerceAll(args, types, "Cannot call method " + methodName + " with the arguments", "Invalid arguments");
      return Invoke.invokeMethod(lookupComponent(component), methodName.toString(), coerced);
   }

   public static Object callYailPrimitive(Object primitive, Object args, Object types, Object codeBlocksName) throws Throwable {
      Object[] coerced = coerceAll(args, types, "The operation " + codeBlocksName + " cannot accept the arguments", "Bad arguments to " + codeBlocksName);
      return ((Procedure) primitive).applyN(coerced);
   }

   /** (and-delayed thunk ...): runs each thunk while the ones before it gave true. */
   public static Object processAndDelayed$V(Object[] thunks) throws Throwable {
      for (Object thunk : thunks) {
         // Any result other than false counts as true here, boolean or not; App Inventor's runtime
         // signals a runtime error for a result that is not a boolean.
         if (((Procedure) thunk).apply0() == Boolean.FALSE) {
            return Boolean.FALSE;
         }
      }
      return Boolean.TRUE;
   }

   public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
      formEnvironment($Stthis$Mnform$St).put(name, value);
   }

   /** The companion REPL's way to create a component: made, named on the screen, then set up. */
   public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object initThunk) throws Throwable {
      Object component = Invoke.make.apply2(componentType, lookupComponent(containerName));
      SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
      addToCurrentFormEnvironment((Symbol) componentName, component);
      if (initThunk != Boolean.FALSE) {
         ((Procedure) initThunk).apply0();
      }
      return component;
   }

   private static Object lookupComponent(Object name) throws Throwable {
      if (name instanceof Component) {
         return name;
      }
      return formEnvironment(Form.getActiveForm()).get((Symbol) name);
   }

   /** The table of a compiled screen's components and handlers, by name. */
   private static Environment formEnvironment(Object form) throws Throwable {
      return (Environment) SlotGet.field.apply2(form, "formEnvironment");
   }

   private static Object[] coerceAll(Object args, Object types, String message, String errorType) {
      List<Object> values = LList.toList(args);
      List<Object> typeList = LList.toList(types);
      Object[] coerced = new Object[values.size()];
      StringBuilder shown = new StringBuilder();
      boolean failed = false;
      for (int i = 0; i < coerced.length; i++) {
         coerced[i] = coerce(values.get(i), typeList.get(i));
         failed |= coerced[i] == NOT_COERCIBLE;
         shown.append(", [").append(getDisplayRepresentation(values.get(i))).append(']');
      }
      if (failed) {
         signalRuntimeError(message + ": " + shown.substring(2), errorType);
      }
      return coerced;
   }

   private static Object coerce(Object value, Object type) {
      switch (String.valueOf(type)) {
      case "number":
         if (value instanceof Number) {
            return value;
         }
         try {
            String text = String.valueOf(value).trim();
            // A whole number beyond the range of long, such as twenty nines, is not coercible
            // here, while App Inventor's runtime gives an exact big integer.
            return text.matches("-?\\d+") ? (Object) Long.parseLong(text) : (Object) Double.parseDouble(text);
         } catch (NumberFormatException e) {
            return NOT_COERCIBLE;
         }
      case "text":
         return value == null ? NOT_COERCIBLE : getDisplayRepresentation(value);
      case "boolean":
         return value instanceof Boolean ? value : NOT_COERCIBLE;
      case "list":
         return value instanceof LList ? value : NOT_COERCIBLE;
      // Other types, such as component, pass through unchanged here; App Inventor's runtime turns
      // a component's name into the component.
      default:
         return value;
      }
   }

   /** Numbers, and texts that read as numbers, are equal by value; other values by their text. */
   static boolean yailEqual(Object a, Object b) {
      if (a == null || b == null) {
         return a == b;
      }
      Object x = coerce(a, "number");
      Object y = coerce(b, "number");
      if (x != NOT_COERCIBLE && y != NOT_COERCIBLE) {
         // As doubles, 9007199254740993 and 9007199254740992 compare equal here; App Inventor's
         // runtime compares exact integers exactly.
         return ((Number) x).doubleValue() == ((Number) y).doubleValue();
      }
      return getDisplayRepresentation(a).equals(getDisplayRepresentation(b));
   }

   /** The value of the first (key value) pair whose key equals this one, else the default. */
   static Object yailAlistLookup(Object key, Object pairs, Object defaultValue) {
      for (Object pair : LList.toList(pairs)) {
         List<Object> keyValue = LList.toList(pair);
         if (keyValue.size() != 2) {
            signalRuntimeError("Lookup in pairs: " + getDisplayRepresentation(pairs) + " is not a list of pairs", "Invalid list of pairs");
         }
         if (yailEqual(keyValue.get(0), key)) {
            return keyValue.get(1);
         }
      }
      return defaultValue;
   }
}
