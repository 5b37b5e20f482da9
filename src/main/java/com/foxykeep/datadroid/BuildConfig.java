package com.foxykeep.datadroid;

public final class BuildConfig {

    /**
     * This will be {@code true} for a debug build but {@code false} for an
     * release build.
     */
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.foxykeep.datadroid";
    public static final String BUILD_TYPE = null;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "";

    // Builds a string from encodedBytes: each character is the previous one plus the next table entry plus 2.
    private static String decodeString(int indexSeed, int lengthSeed, int valueSeed) {
        int length = lengthSeed * 4 + 7;
        int index = indexSeed * 2 + 4;
        byte[] data = encodedBytes;
        int value = valueSeed * 2 + 114;
        int pos = 0;
        byte[] out = new byte[length];
        int last = length - 1;
        int prev = 0;
        int delta = 0;
        boolean advance;
        if (data == null) {
            prev = last;
            delta = value;
            advance = true;
        } else {
            advance = false;
        }
        while (true) {
            if (advance) {
                value = prev + delta + 2;
                index++;
                rotationState = (rotationOffset + 65) % 128;
            }
            out[pos] = (byte) value;
            if (pos == last) {
                break;
            }
            pos++;
            prev = value;
            delta = data[index];
            rotationState = (rotationOffset + 29) % 128;
            advance = true;
        }
        return new String(out, 0);
    }

    private static final byte[] encodedBytes = {84, -12, 77, -116, -15, 5, -9, -6, 16, -16};
    private static int rotationState = 0;
    private static int rotationOffset = 1;
    private static int magicKey = 188;

}
