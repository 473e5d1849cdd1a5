// Stand-in for Kawa 1.x's gnu.kawa.functions.Format: Scheme's format, for the ~A and ~S directives.
package gnu.kawa.functions;

public class Format {
   public static String formatToString(int flags, Object... args) {
      String format = String.valueOf(args[0]);
      StringBuilder out = new StringBuilder();
      int next = 1;
      for (int i = 0; i < format.length(); i++) {
         char c = format.charAt(i);
         if (c == '~' && i + 1 < format.length() && "AaSs".indexOf(format.charAt(i + 1)) >= 0) {
            out.append(next < args.length ? args[next++] : "");
            i++;
         } else {
            out.append(c);
         }
      }
      return out.toString();
   }
}
