// Stand-in for Kawa 1.x's gnu.expr.ModuleBody: the code of a module. A call of one of its
// ModuleMethods is first matched (matchN: the arguments are checked and kept in the CallContext),
// then applied by the selector.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

public abstract class ModuleBody {
   /** matchK's answer when an argument has the wrong type; the argument's number is added to it. */
   public static final int MATCH_WRONG_TYPE = -786432;
   /** matchK's answer when the procedure does not take that many arguments. */
   public static final int MATCH_WRONG_COUNT = -1;

   Object call(ModuleMethod proc, Object[] args) throws Throwable {
      CallContext context = CallContext.getInstance();
      int code = matchN(proc, args, context);
      if (code == MATCH_WRONG_COUNT) {
         throw new Procedure.WrongArguments(proc, args.length);
      } else if (code != 0) {
         int argNo = code - MATCH_WRONG_TYPE;
         throw new WrongType(proc, argNo, args[argNo - 1]);
      }
      switch (context.pc) {
      case 0:
         return apply0(proc);
      case 1:
         return apply1(proc, context.value1);
      case 2:
         return apply2(proc, context.value1, context.value2);
      case 3:
         return apply3(proc, context.value1, context.value2, context.value3);
      case 4:
         return apply4(proc, context.value1, context.value2, context.value3, context.value4);
      default:
         return applyN(proc, args);
      }
   }

   public int matchN(ModuleMethod proc, Object[] args, CallContext context) {
      switch (args.length) {
      case 0:
         return match0(proc, context);
      case 1:
         return match1(proc, args[0], context);
      case 2:
         return match2(proc, args[0], args[1], context);
      case 3:
         return match3(proc, args[0], args[1], args[2], context);
      case 4:
         return match4(proc, args[0], args[1], args[2], args[3], context);
      default:
         return accepts(proc, args.length, context);
      }
   }

   private static int accepts(ModuleMethod proc, int count, CallContext context) {
      int least = proc.numArgs & 0xfff;
      int most = proc.numArgs >> 12;
      if (count < least || (most >= 0 && count > most)) {
         return MATCH_WRONG_COUNT;
      }
      context.proc = proc;
      context.pc = most >= 0 && count <= 4 ? count : 5;
      return 0;
   }

   public int match0(ModuleMethod proc, CallContext context) {
      return accepts(proc, 0, context);
   }

   public int match1(ModuleMethod proc, Object a, CallContext context) {
      context.value1 = a;
      return accepts(proc, 1, context);
   }

   public int match2(ModuleMethod proc, Object a, Object b, CallContext context) {
      context.value1 = a;
      context.value2 = b;
      return accepts(proc, 2, context);
   }

   public int match3(ModuleMethod proc, Object a, Object b, Object c, CallContext context) {
      context.value1 = a;
      context.value2 = b;
      context.value3 = c;
      return accepts(proc, 3, context);
   }

   public int match4(ModuleMethod proc, Object a, Object b, Object c, Object d, CallContext context) {
      context.value1 = a;
      context.value2 = b;
      context.value3 = c;
      context.value4 = d;
      return accepts(proc, 4, context);
   }

   public Object apply0(ModuleMethod method) throws Throwable {
      return applyN(method, new Object[0]);
   }

   public Object apply1(ModuleMethod method, Object a) throws Throwable {
      return applyN(method, new Object[] {a});
   }

   public Object apply2(ModuleMethod method, Object a, Object b) throws Throwable {
      return applyN(method, new Object[] {a, b});
   }

   public Object apply3(ModuleMethod method, Object a, Object b, Object c) throws Throwable {
      return applyN(method, new Object[] {a, b, c});
   }

   public Object apply4(ModuleMethod method, Object a, Object b, Object c, Object d) throws Throwable {
      return applyN(method, new Object[] {a, b, c, d});
   }

   public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
      // Unless a subclass overrides it, every call ends in WrongArguments here; Kawa's
      // ModuleBody.applyN first hands a count of 0 to 4 that fits numArgs on to apply0 through
      // apply4.
      throw new Procedure.WrongArguments(method, args.length);
   }

   /** Ends a module's run: gives the caller its consumer back and rethrows what the run threw. */
   public static void runCleanup(CallContext context, Throwable failure, Consumer saved) {
      context.consumer = saved;
      if (failure instanceof RuntimeException) {
         throw (RuntimeException) failure;
      } else if (failure instanceof Error) {
         throw (Error) failure;
      } else if (failure != null) {
         // Kawa wraps a checked throwable in WrappedException, and when nothing was thrown it
         // first runs the context until done; this stub does neither.
         throw new RuntimeException(failure);
      }
   }
}
