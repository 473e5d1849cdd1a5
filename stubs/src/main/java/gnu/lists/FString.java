// Stand-in for Kawa 1.x's gnu.lists.FString: Scheme's mutable string.
package gnu.lists;

/**
 * Unlike Kawa's FString, nothing here can change its characters.
 */
public class FString implements CharSequence {
   private final StringBuilder chars;

   public FString(CharSequence text) {
      this.chars = new StringBuilder(text);
   }

   public int length() {
      return chars.length();
   }

   public char charAt(int index) {
      return chars.charAt(index);
   }

   public CharSequence subSequence(int start, int end) {
      return chars.subSequence(start, end);
   }

   @Override
   public String toString() {
      return chars.toString();
   }
}
