package com.facebook.stetho.okhttp3;

public final class BuildConfig {

    /**
     * This will be {@code true} for a debug build but {@code false} for an
     * release build.
     */
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.facebook.stetho.okhttp3";
    public static final String BUILD_TYPE = null;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    // Builds a string from encodedBytes: each character is the previous one minus the next table entry plus 2.
    private static String decodeString(byte indexSeed, int lengthSeed, int valueSeed) {
        int index = indexSeed + 4;
        int length = lengthSeed * 2 + 7;
        int pos = 0;
        int value = 114 - valueSeed * 4;
        byte[] data = encodedBytes;
        byte[] out = new byte[length];
        done: {
            int delta;
            if (data == null) {
                delta = index;
            } else {
                index++;
                out[pos++] = (byte) value;
                if (pos == length) {
                    break done;
                }
                delta = data[index];
            }
            while (true) {
                value = value - delta + 2;
                int next = rotationOffset + 13;
                rotationState = next % 128;
                int parity = next % 2;
                index++;
                out[pos++] = (byte) value;
                if (pos == length) {
                    break;
                }
                delta = data[index];
            }
        }
        return new String(out, 0);
    }

    private static final byte[] encodedBytes = {105, -11, 42, -77, 15, -5, 9, 6, -16, 16};
    private static int rotationState = 1;
    private static int rotationOffset = 0;
    private static int magicKey = 253;

}
