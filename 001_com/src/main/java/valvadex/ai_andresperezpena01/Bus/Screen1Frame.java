/*
 * Dispatches calls on Screen1's ModuleMethods. A matchN method checks the argument count and types
 * and stores the arguments in the CallContext, then the applyN method with the same argument count
 * runs the method on the linked form. Both switch on the selector number set in Screen1's
 * constructor. Selectors with no case fall through to the ModuleBody defaults.
 */
package valvadex.ai_andresperezpena01.Bus;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Screen1Frame extends ModuleBody {
   /**
    * Screen1's constructor sets this right after creating the frame. The instance cases call
    * through it, while the static thunk cases (15, 17, 20 to 23, 25, 26) do not.
    */
   Screen1 form;

   @Override
   public int match0(ModuleMethod proc, CallContext context) {
      switch(proc.selector) {
      case 15:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 16:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 17:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 19:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 20:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 21:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 22:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 23:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 25:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 26:
         context.proc = proc;
         context.pc = 0;
         return 0;
      default:
         return super.match0(proc, context);
      }
   }

   @Override
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      switch(proc.selector) {
      // Selectors 1, 10 and 11 take any value.
      case 1:
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      // Selector 3 matches both one and two arguments, but its first argument must be a Symbol
      // either way.
      case 3:
         if (value1 instanceof Symbol) {
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         } else {
            // A non-Symbol argument gets a non-zero result instead of 0, so the call is not
            // matched.
            return -786431;
         }
      case 5:
         if (value1 instanceof Symbol) {
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         } else {
            return -786431;
         }
      case 10:
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      case 11:
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      case 12:
         // process-exception requires a Throwable at match time, even though processException
         // itself accepts any Object.
         if (value1 instanceof Throwable) {
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         } else {
            return -786431;
         }
      default:
         return super.match1(proc, value1, context);
      }
   }

   @Override
   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      switch(proc.selector) {
      case 2:
         if (!(value1 instanceof Symbol)) {
            return -786431;
         }
         context.value1 = value1;
         context.value2 = value2;
         context.proc = proc;
         context.pc = 2;
         return 0;
      case 3:
         if (!(value1 instanceof Symbol)) {
            return -786431;
         }
         context.value1 = value1;
         context.value2 = value2;
         context.proc = proc;
         context.pc = 2;
         return 0;
      case 6:
         if (!(value1 instanceof Symbol)) {
            return -786431;
         }
         context.value1 = value1;
         context.value2 = value2;
         context.proc = proc;
         context.pc = 2;
         return 0;
      case 7:
         context.value1 = value1;
         context.value2 = value2;
         context.proc = proc;
         context.pc = 2;
         return 0;
      case 9:
         context.value1 = value1;
         context.value2 = value2;
         context.proc = proc;
         context.pc = 2;
         return 0;
      case 14:
         context.value1 = value1;
         context.value2 = value2;
         context.proc = proc;
         context.pc = 2;
         return 0;
      case 18:
         context.value1 = value1;
         context.value2 = value2;
         context.proc = proc;
         context.pc = 2;
         return 0;
      default:
         return super.match2(proc, value1, value2, context);
      }
   }

   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      // Cases 15, 17, 20 to 23, 25 and 26 call static Screen1 methods. Case 16 runs $define and
      // returns Values.empty, and case 19 runs the Initialize handler on the form.
      switch(method.selector) {
      case 15:
         return Screen1.nullValue();
      case 16:
         this.form.$define();
         return Values.empty;
      case 17:
         return Screen1.setScreenProperties();
      case 19:
         return this.form.screen1Initialize();
      case 20:
         return Screen1.setLogoProperties();
      case 21:
         return Screen1.setLogoPropertiesAlt();
      case 22:
         return Screen1.setApiProperties();
      case 23:
         return Screen1.setApiPropertiesAlt();
      case 25:
         return Screen1.setUpdaterLaunchAction();
      case 26:
         return Screen1.setUpdaterLaunchActionAlt();
      default:
         return super.apply0(method);
      }
   }

   @Override
   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      switch(method.selector) {
      case 1:
         this.form.androidLogForm(arg);
         return Values.empty;
      case 3: {
         Screen1 screen = this.form;

         Symbol symbol;
         try {
            // This cast repeats the Symbol check from match1, so a direct apply1 call with a wrong
            // type raises WrongType naming lookup-in-form-environment.
            symbol = (Symbol)arg;
         } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg);
         }

         return screen.lookupInFormEnvironment(symbol);
      }
      case 5: {
         Screen1 screen = this.form;

         Symbol symbol;
         try {
            symbol = (Symbol)arg;
         } catch (ClassCastException e) {
            throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
         }

         // The Java boolean is turned into a Boolean object for the Scheme caller.
         return screen.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 10:
         this.form.addToFormDoAfterCreation(arg);
         return Values.empty;
      case 11:
         this.form.sendError(arg);
         return Values.empty;
      case 12:
         this.form.processException(arg);
         return Values.empty;
      default:
         return super.apply1(method, arg);
      }
   }

   @Override
   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
      // Case 14 returns the handler or Boolean.FALSE from lookupHandler. Case 18 runs
      // OtherScreenClosed with the other screen's name and its result.
      switch(method.selector) {
      case 2: {
         Screen1 screen = this.form;

         Symbol symbol;
         try {
            symbol = (Symbol)arg1;
         } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 1, arg1);
         }

         screen.addToFormEnvironment(symbol, arg2);
         return Values.empty;
      }
      case 3: {
         Screen1 screen = this.form;

         Symbol symbol;
         try {
            symbol = (Symbol)arg1;
         } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
         }

         return screen.lookupInFormEnvironment(symbol, arg2);
      }
      case 6: {
         Screen1 screen = this.form;

         Symbol symbol;
         try {
            symbol = (Symbol)arg1;
         } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
         }

         screen.addToGlobalVarEnvironment(symbol, arg2);
         return Values.empty;
      }
      case 7:
         this.form.addToEvents(arg1, arg2);
         return Values.empty;
      case 9:
         this.form.addToGlobalVars(arg1, arg2);
         return Values.empty;
      case 14:
         return this.form.lookupHandler(arg1, arg2);
      case 18:
         return this.form.otherScreenClosed(arg1, arg2);
      default:
         return super.apply2(method, arg1, arg2);
      }
   }

   @Override
   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      // Case 13 casts each argument in turn, so the first wrong type raises WrongType naming its
      // position (1 to 4). Case 24 hands the four GotText values to apiGotText.
      switch(method.selector) {
      case 8:
         this.form.addToComponents(arg1, arg2, arg3, arg4);
         return Values.empty;
      case 13: {
         Screen1 screen = this.form;

         Component component;
         try {
            component = (Component)arg1;
         } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 1, arg1);
         }

         String componentName;
         try {
            componentName = (String)arg2;
         } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 2, arg2);
         }

         String eventName;
         try {
            eventName = (String)arg3;
         } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 3, arg3);
         }

         Object[] args;
         try {
            args = (Object[])arg4;
         } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 4, arg4);
         }

         return screen.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 24:
         return this.form.apiGotText(arg1, arg2, arg3, arg4);
      default:
         return super.apply4(method, arg1, arg2, arg3, arg4);
      }
   }

   @Override
   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      // For selector 13 each argument is checked and stored before the next one. The first failing
      // argument returns its own non-zero code, one for each position.
      switch(proc.selector) {
      case 8:
         context.value1 = value1;
         context.value2 = value2;
         context.value3 = value3;
         context.value4 = value4;
         context.proc = proc;
         context.pc = 4;
         return 0;
      case 13:
         if (!(value1 instanceof Component)) {
            return -786431;
         } else {
            context.value1 = value1;
            if (!(value2 instanceof String)) {
               return -786430;
            } else {
               context.value2 = value2;
               if (!(value3 instanceof String)) {
                  return -786429;
               } else {
                  context.value3 = value3;
                  if (!(value4 instanceof Object[])) {
                     return -786428;
                  } else {
                     context.value4 = value4;
                     context.proc = proc;
                     context.pc = 4;
                     return 0;
                  }
               }
            }
         }
      case 24:
         context.value1 = value1;
         context.value2 = value2;
         context.value3 = value3;
         context.value4 = value4;
         context.proc = proc;
         context.pc = 4;
         return 0;
      default:
         return super.match4(proc, value1, value2, value3, value4, context);
      }
   }
}
