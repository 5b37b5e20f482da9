package rx.android;

public final class BuildConfig {
  public static final String APPLICATION_ID = "rx.android";

  public static final String BUILD_TYPE = null;

  public static final boolean DEBUG = false;

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = -1;

  public static final String VERSION_NAME = "";

  private static int decodeIndex = 0;
  private static int decodeStep = 1;
  private static final byte[] encodedData = {
      41, 65, -44, -53, 15, -5, 9, 6, -16, 16
  };
  private static int decodeKey = 0xE6;

  // Builds each output byte from the previous one minus the next table entry plus two.
  private static String decryptString(short offset, short length, int key) {
    byte[] data = encodedData;
    int i = 4 * key + 4;
    int pos = 0;
    int k = 114 - 2 * offset;
    int len = 2 * length + 7;
    byte[] decoded_data = new byte[len];
    int previous = 0;
    int delta = 0;
    boolean advance;
    if (data == null) {
      previous = k;
      delta = i;
      advance = true;
    } else {
      advance = false;
    }
    while (true) {
      if (advance) {
        k = previous - delta + 2;
        i += 1;
        decodeIndex = (decodeStep + 65) % 128;
      }
      decoded_data[pos++] = (byte) k;
      if (pos == len) {
        break;
      }
      previous = k;
      delta = data[i];
      decodeStep = (decodeIndex + 67) % 128;
      advance = true;
    }
    try {
      return new String(decoded_data, 0);
    } catch (Exception e) {
      throw e;
    }
  }
}
