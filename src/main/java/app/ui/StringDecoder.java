/*
 * Rebuilds two interned strings from a static byte table. Each getter derives a start value, a
 * length and an offset from fixed table entries and passes them to decodeChars. decodeChars emits
 * the start value as the first byte, then forms each next one from the previous value plus the
 * next table byte minus 6.
 */
package app.ui;

public final class StringDecoder {
   private static int counter = 0;
   private static final byte[] encodedData = new byte[]{32, -84, -55, 65, 21, 6, 9, -8, 19, 10, -7, 0, 8, -49, 17, -2, 54, 21, 6, -60, 59, 18, 4, 9, -67, 17, -2, 66, -6, 14, -53, 59, 18, 4};

   public static final String getFirstValue() {
      try {
         byte base = (byte) encodedData[11];
         return decodeChars(base, (byte) (base + 1), (byte) encodedData[21]).intern();
      } catch(Exception e) {
         throw e;
      }
   }

   public static final String getSecondValue() {
      try {
         byte first = (byte) (encodedData[11] + 1);
         byte second = (byte) encodedData[11];
         String decoded = decodeChars(first, second, (byte) (second - 1));
         return decoded.intern();
      } catch(Exception e) {
         throw e;
      }
   }

   private static String decodeChars(int seed, byte lengthFactor, int offset) {
      try {
         byte[] data = encodedData;
         // index is incremented before each read, so the first table byte read is at offset + 5.
         int index = offset + 4;
         int value = 116 - seed * 19;
         // A negative length makes the allocation throw, and a zero length makes the first store
         // throw.
         int length = 20 - lengthFactor * 8;
         int position = 0;
         byte[] result = new byte[length];
         int last = length - 1;

         while(true) {
            result[position] = (byte) value;
            if(position == last) {
               // The hibyte argument of 0 makes each char equal the byte's unsigned value.
               return new String(result, 0);
            }
            position++;
            index++;
            value = data[index] + value - 6;
         }
      } catch(Exception e) {
         throw e;
      }
   }
}
