/*
 * Checks for and reads string entries in the shared map TabTitles.keyValues, building each map key
 * at run time from the byte table instead of holding it as a literal. Each has/get pair passes the
 * same three arguments to decodeLookupKey, so both always touch the same entry. Every getter
 * returns an empty string when the lookup yields null.
 */
package app.ui;

public final class DomainSettings {

    /**
     * Supplies both the arguments each accessor passes in and the running deltas decodeLookupKey
     * adds, so editing any entry changes every key that reads it.
     */
    private static final byte[] keyBytes = new byte[] {
        100, 36, -99, 64, -4, 42, 4, -7, -3, -3, 22, 6, -13, 1, 11, -39, 32, -13, 15, -11,
        -9, 47, 0, -13, -8, 7, -9, 33, -14, -4, 17, -13, 4, -3, -25, 16, 15, -27, 15, -16, 45, -2, 1, -47, 36, 11,
        -22, 11, 24, -14, 15, 0, -31, 16, -5, 1, 21, -2, 1, -8, 4, -10, 9, -27, 19, 5, -1, -29, 27, -8, 17, -1, -3,
        11, -15, -2, 25, 0, 0, -5, 11, -2, -6, -29, 15, 4, -4, -12, 15, 41, -12, 17, -10, 17, -7, -1, 8, 33, -14,
        -4, 17, -13, 4, -3, -35, 22, 6, -13, 1, 11
    };

    /** Internal counters updated on lookups; they do not affect any result. */
    private static int stepCounter = 0;
    private static int stepState = 1;

    /**
     * Builds a key one byte at a time: the first byte is base + 65, and each later byte is the
     * previous value plus table[97 - offset + i] plus 2, truncated to a byte. For example, with
     * length 3, the table is read at 97 - offset and 98 - offset only.
     */
    private static String decodeLookupKey(short base, short offset, byte extraLength) {
        // decodes a lookup key from the byte table
        byte[] table = keyBytes;
        int value = base + 65;
        int index = 0;
        int tablePos = 97 - offset;
        // A length of extraLength + 3 means extraLength must be at least -2, or the array
        // allocation below throws NegativeArraySizeException.
        int length = extraLength + 3;
        byte[] rr = new byte[length];
        int last = length - 1;
        while (true) {
            rr[index] = (byte) value;
            // The post-increment check returns right after the last byte is stored, so the table
            // is read length - 1 times and never one past the end.
            if (index++ == last) {
                // The deprecated String(byte[], int) constructor with hibyte 0 turns each byte
                // into a char in the range 0 to 255.
                return (new String(rr, 0)).intern();
            }
            // The table reads run from 97 - offset up to 97 - offset + length - 2, and that range
            // must stay inside keyBytes or this throws ArrayIndexOutOfBoundsException.
            value = table[tablePos] + value + 2;
            tablePos++;
            stepState = (stepCounter + 73) % 128;
        }
    }

    public static final boolean hasPrimaryKey() {
        return TabTitles.keyValues.containsKey(decodeLookupKey((byte) keyBytes[22], (byte) keyBytes[96], (byte) -keyBytes[41]));
    }

    public static final String getPrimaryKey() {
        // The getter returns an empty string when the key is absent. The (String) cast below
        // throws ClassCastException if the stored value is not a String.
        String s = "";
        String key = decodeLookupKey((byte) keyBytes[22], (byte) keyBytes[96], (byte) -keyBytes[41]);
        Object obj = TabTitles.keyValues.get(key);
        if (obj != null) {
            s = (String) obj;
        } else {
            stepState = (stepCounter + 21) % 128;
        }
        return s;
    }

    public static final boolean hasSecondaryKey() {
        // The OR with a constant is applied before the byte cast, so only the low eight bits of
        // the result reach decodeLookupKey.
        return TabTitles.keyValues.containsKey(decodeLookupKey((byte) keyBytes[22], (byte) (keyBytes[22] | 0x4c), (byte) keyBytes[6]));
    }

    public static final String getSecondaryKey() {
        String s = "";
        String key = decodeLookupKey((byte) keyBytes[22], (byte) (keyBytes[22] | 0x4c), (byte) keyBytes[6]);
        Object obj = TabTitles.keyValues.get(key);
        if (obj != null) {
            s = (String) obj;
        } else {
            stepState = (stepCounter + 29) % 128;
        }
        return s;
    }

    public static final boolean hasTertiaryKey() {
        return TabTitles.keyValues.containsKey(decodeLookupKey((byte) keyBytes[56], (byte) keyBytes[6], (byte) -keyBytes[41]));
    }

    public static final String getTertiaryKey() {
        String s = "";
        String key = decodeLookupKey((byte) keyBytes[56], (byte) keyBytes[6], (byte) -keyBytes[41]);
        Object obj = TabTitles.keyValues.get(key);
        if (obj != null) {
            s = (String) obj;
        }
        return s;
    }

    public static final boolean hasQuaternaryKey() {
        String key = decodeLookupKey((byte) keyBytes[30], (byte) keyBytes[68], (byte) keyBytes[6]);
        return TabTitles.keyValues.containsKey(key);
    }

    public static final boolean hasQuinaryKey() {
        // With the literal offset 49, table reads begin at index 97 - 49 = 48.
        String key = decodeLookupKey((byte) (keyBytes[64] - 1), (short) 49, (byte) keyBytes[11]);
        return TabTitles.keyValues.containsKey(key);
    }

    public static final boolean hasSenaryKey() {
        return TabTitles.keyValues.containsKey(decodeLookupKey((byte) (keyBytes[65]), (byte) keyBytes[56], (byte) keyBytes[62]));
    }

    public static final String getSenaryKey() {
        String s = "";
        Object obj = TabTitles.keyValues.get(decodeLookupKey((byte) keyBytes[65], (byte) keyBytes[56], (byte) keyBytes[62]));
        if (obj != null) {
            s = (String) obj;
        } else {
            stepCounter = (stepState + 3) % 128;
        }
        return s;
    }

    public static final boolean hasSeptenaryKey() {
        boolean k = TabTitles.keyValues.containsKey(decodeLookupKey((byte) keyBytes[6], (byte) (keyBytes[6] | 0x59), (byte) keyBytes[6]));
        return k;
    }

    public static final boolean hasOctonaryKey() {
        String key = decodeLookupKey((byte) keyBytes[14], (byte) -keyBytes[61], (byte) keyBytes[22]);
        boolean k = TabTitles.keyValues.containsKey(key);
        return k;
    }

    public static final boolean hasNonaryKey() {
        boolean k = TabTitles.keyValues.containsKey(decodeLookupKey((byte) keyBytes[14], (byte) keyBytes[22], (byte) keyBytes[14]));
        return k;
    }

    public static final boolean hasDenaryKey() {
        // With the literal offset 70, table reads begin at index 27.
        String denaryKey = decodeLookupKey((byte) keyBytes[14], (short) 70, (byte) keyBytes[14]);
        boolean hasKey = TabTitles.keyValues.containsKey(denaryKey);
        return hasKey;
    }

    public static final boolean hasKeyX() {
        // With the literal offset 87, table reads begin at index 10.
        String keyX = decodeLookupKey((byte) (-keyBytes[87]), (short) 87, (byte) keyBytes[62]);
        return TabTitles.keyValues.containsKey(keyX);
    }

    public static final boolean hasKeyY() {
        String keyY = decodeLookupKey((byte) (-keyBytes[28]), (byte) keyBytes[89], (byte) -keyBytes[87]);
        return TabTitles.keyValues.containsKey(keyY);
    }

    /**
     * Performs no lookup and always reports false.
     */
    public static final boolean isDisabledKey() {
        return false;
    }

    public static final String getKeyY() {
        String s = "";
        // These arguments are identical to those in hasKeyY, so both methods agree on the entry.
        String keyY = decodeLookupKey((byte) (-keyBytes[28]), (byte) keyBytes[89], (byte) -keyBytes[87]);
        Object obj = TabTitles.keyValues.get(keyY);
        if (obj != null) {
            s = (String) obj;
        } else {
            stepState = (stepCounter + 69) % 128;
        }
        return s;
    }

    public static final boolean hasKeyZ() {
        String keyZ = decodeLookupKey((byte) keyBytes[22], (byte) (keyBytes[22] | 0x39), (byte) keyBytes[11]);
        return TabTitles.keyValues.containsKey(keyZ);
    }

    public static final String getKeyZ() {
        String s = "";
        // These arguments match hasKeyZ exactly. Unlike some getters, a missing entry here leaves
        // the counters untouched.
        String keyZ = decodeLookupKey((byte) keyBytes[22], (byte) (keyBytes[22] | 0x39), (byte) keyBytes[11]);
        Object obj = TabTitles.keyValues.get(keyZ);
        if (obj != null) {
            s = (String) obj;
        }
        return s;
    }
}
