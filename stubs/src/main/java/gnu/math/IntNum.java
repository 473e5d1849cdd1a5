// Stand-in for Kawa 1.x's gnu.math.IntNum: an exact integer. This stand-in holds up to 64 bits.
package gnu.math;

public class IntNum extends Number {
   private final long value;

   private IntNum(long value) {
      this.value = value;
   }

   public static IntNum make(int value) {
      return new IntNum(value);
   }

   /** The integer of these 32-bit words, least significant first, in two's complement. */
   public static IntNum make(int[] words) {
      long value = words[0];
      if (words.length > 1) {
         value = ((long) words[1] << 32) | (words[0] & 0xffffffffL);
      }
      return new IntNum(value);
   }

   public int intValue() {
      return (int) value;
   }

   public long longValue() {
      return value;
   }

   public float floatValue() {
      return value;
   }

   public double doubleValue() {
      return value;
   }

   @Override
   public String toString() {
      return Long.toString(value);
   }
}
