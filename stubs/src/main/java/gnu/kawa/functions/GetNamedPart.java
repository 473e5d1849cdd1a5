// Stand-in for Kawa 1.x's gnu.kawa.functions.GetNamedPart: obj:name, here the named method of an
// object, as a procedure that calls it on that object.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;

public class GetNamedPart extends Procedure {
   public static final GetNamedPart getNamedPart = new GetNamedPart();

   @Override
   public Object applyN(Object[] part) {
      return new Procedure() {
         @Override
         public Object applyN(Object[] args) throws Throwable {
            return Invoke.invokeMethod(part[0], part[1].toString(), args);
         }
      };
   }
}
