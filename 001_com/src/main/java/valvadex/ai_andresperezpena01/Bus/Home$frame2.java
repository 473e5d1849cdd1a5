/*
 * Holds two captured variables, a response code and a response content, and two argument-less
 * procedures that test them with YAIL equality: one against a constant from Home, the other
 * against the string "true". apply0 runs the test whose ModuleMethod selector is 3 or 4, and
 * match0 accepts those same selectors for zero-argument calls, so both switches must stay in step
 * with the fields that create the methods.
 */
package valvadex.ai_andresperezpena01.Bus;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Home$frame2 extends ModuleBody {
   Object $responseCode;
   Object $responseContent;
   /**
    * Selector 3 maps to compareResponseCode and 4 to compareResponseContent in both apply0 and
    * match0.
    */
   final ModuleMethod lambda$Fn386 = new ModuleMethod(this, 3, null, 0);
   final ModuleMethod lambda$Fn387 = new ModuleMethod(this, 4, null, 0);

   Object compareResponseCode() throws Throwable {
      Object value = this.$responseCode;
      // An unbound variable is held as a Package instance, and in that case an "Unbound Variable"
      // runtime error is signalled instead of comparing.
      if (value instanceof Package) {
         value = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Home.Lit927), " is not bound in the current context"), "Unbound Variable");
      }

      return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(value, Home.Lit928), Home.Lit948, "=");
   }

   Object compareResponseContent() throws Throwable {
      Object value = this.$responseContent;
      if (value instanceof Package) {
         value = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Home.Lit930), " is not bound in the current context"), "Unbound Variable");
      }

      return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(value, "true"), Home.Lit949, "=");
   }

   public Object apply0(ModuleMethod method) throws Throwable {
      Object result;
      switch(method.selector) {
      case 3:
         result = this.compareResponseCode();
         break;
      case 4:
         result = this.compareResponseContent();
         break;
      default:
         result = super.apply0(method);
      }

      return result;
   }

   /**
    * Both selectors match with no arguments by recording the procedure and a program counter of 0
    * and returning 0; other selectors go to the base class.
    */
   public int match0(ModuleMethod proc, CallContext context) {
      switch(proc.selector) {
      case 3:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 4:
         context.proc = proc;
         context.pc = 0;
         return 0;
      default:
         return super.match0(proc, context);
      }
   }
}
