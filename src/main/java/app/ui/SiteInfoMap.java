/*
 * Map whose keys are built at construction by InjectedClinicKeyword from the static byte table,
 * each paired with a fixed text value.
 */
package app.ui;

import java.util.HashMap;

final class SiteInfoMap extends HashMap<String, String> {
    private static int          counter = 0;
    private static final byte[] data = {32, -84, -55, 65, -8, 38, 0, -11, -7, -7, 17, -6, -3, -12, 0, -14, 5, -31, 15, 1,
            -5, -33, 23, -12, 18, 2, -17, -3, 7, -43, 28, -17, 11, -15, -13, 21, -4, -4, -9, 7, -6, -10, -33, 11, 0, -8,
            37, -16, 13, -14, 13, -11, -5, 4, 43, -4, -17, -12, 3, -13};

    SiteInfoMap() {
        this.put(InjectedClinicKeyword((short) 50, (byte) data[35], (byte) -data[4]), "生活小知識");
        this.put(InjectedClinicKeyword((short) 46, (byte) data[6], (byte) -data[41]), "主題專輯");
        this.put(InjectedClinicKeyword((byte) (data[54] - 1), (byte) data[35], (byte) -data[41]), "好物分享");
        this.put(InjectedClinicKeyword((byte) -data[17], (byte) -data[47], (byte) data[58]), "thedemostore");
        this.put(InjectedClinicKeyword((byte) data[6], (byte) data[10], (byte) -data[4]), "X");
        this.put(InjectedClinicKeyword((byte) (data[35] - 1), (byte) -data[38], (byte) data[58]), "X");
        this.put(InjectedClinicKeyword((byte) -data[11], (byte) data[28], (byte) data[6]), "www.demo-store.example");
    }

    // Decodes a key from the data table, starting at the given offset.
    private static String InjectedClinicKeyword(short start, byte base, byte size) {
        byte[] source = data;
        // The key length is 15 minus size, so size must stay below 15: at 15 the first write goes
        // past an empty array, and above 15 the array size is negative.
        int length = 15 - size;
        int value = 86 - base;
        int index = 0;
        int position = start + 4;
        byte[] result = new byte[length];
        while (true) {
            // The first code is 86 minus base. Each later code is the previous one plus the next
            // table byte plus 6, reading from start + 4. For example, base 80 with table bytes 1
            // and 2 gives codes 6, 13 and 21.
            result[index] = (byte) value;
            if (++index == length) {
                // The hibyte-0 constructor turns each byte into a char holding the same low eight
                // bits, and intern returns the shared pooled copy.
                return (new String(result, 0)).intern();
            }
            value = source[position] + value + 6;
            position++;
        }
    }
}
