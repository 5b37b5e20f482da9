/*
 * Maps screen identifiers to display titles, filled once in the constructor. LinkedHashMap keeps
 * that insertion order. The third key is built from the byte table.
 */
package app.ui;

import java.util.LinkedHashMap;

final class ScreenNameMap extends LinkedHashMap<String, String> {

    private static int counter = 0;
    private static final byte[] data = new byte[] {
            5, -98, -40, 41, 27, 2, 2, -3, 13, 0, -4, -27, 17, 6, -2
    };

    ScreenNameMap() {

        this.put("Home", "最新動態");

        this.put("SalePageList", "人氣商品");

        this.put(decodeString(data[9], data[9], data[9]).intern(), "粉絲團");
    }

    /**
     * Produces length * 2 + 12 bytes, starting at 70 - 2 * base and adding consecutive data
     * entries from index 2 * offset + 4. That range must fit inside data.
     */
    private static String decodeString(short length, int offset, int base) {
        // decodes a string from the byte table
        int value = 70 - (base << 1);
        byte[] rr = new byte[length * 2 + 12];
        offset = (offset << 1) + 4;
        for (int i = 0; i < rr.length; i++) {
            rr[i] = (byte) value;
            if (i < rr.length - 1) {
                value += data[offset++];
            }
        }
        return (new String(rr, 0));
    }

}
