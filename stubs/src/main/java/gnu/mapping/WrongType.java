// Stand-in for Kawa 1.x's gnu.mapping.WrongType: an argument of the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException {
   public WrongType(ClassCastException cause, String procName, int argNo, Object argValue) {
      super("Argument #" + argNo + " (" + argValue + ") to '" + procName + "' has wrong type", cause);
   }

   public WrongType(Procedure proc, int argNo, Object argValue) {
      this(null, String.valueOf(proc), argNo, argValue);
   }
}
