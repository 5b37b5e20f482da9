package android.support.graphics.drawable.animated;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  
  public static final String APPLICATION_ID = "android.support.graphics.drawable.animated";
  
  public static final String BUILD_TYPE = null;
  
  public static final String FLAVOR = "";
  
  public static final int VERSION_CODE = -1;
  
  public static final String VERSION_NAME = "";
  
  private static final byte[] encodedBytes = new byte[] { 49, 119, -112, 72, 15, -5, 9, 6, -16, 16 };
  
  private static int baseOffset = 163;
  
  private static int rotatingStateA = 0;
  
  private static int rotatingStateB = 1;
  
  // Builds a string from encodedBytes; each byte is derived from the previous one and the next table entry.
  private static String decodeAnimatedKey(short offsetSeed, short lengthSeed, byte indexSeed) {
    try {
      int current = offsetSeed * 3 + 114;
      int index;
      int length;
      byte[] source;
      Exception failure;
      try {
        index = 3 - indexSeed * 3;
        length = lengthSeed * 4 + 7;
        source = encodedBytes;
      } catch (Exception caught) {
        failure = caught;
        throw failure;
      }
      int position = 0;
      byte[] output = new byte[length];
      int lastPosition = length - 1;
      int previous = 0;
      int delta = 0;
      int computeNext;
      if (source == null) {
        previous = lastPosition;
        delta = index;
        computeNext = 1;
      } else {
        computeNext = 0;
      }
      decode: while (true) {
        if (computeNext == 0) {
          index++;
          output[position] = (byte) current;
          if (position++ == lastPosition) {
            return new String(output, 0);
          }
          previous = current;
          delta = source[index];
          int branch = 0;
          int branchReady;
          try {
            int counter = rotatingStateB + 29;
            rotatingStateA = counter % 128;
            if (counter % 2 != 0) {
              branchReady = 0;
            } else {
              branch = 45;
              branchReady = 1;
            }
          } catch (Exception caught) {
            failure = caught;
            break;
          }
          while (true) {
            if (branchReady != 0) {
              switch (branch) {
                case 45:
                  computeNext = 1;
                  continue decode;
                case 87:
                  current = previous - delta + 2;
                  break;
                default:
                  branchReady = 0;
                  continue;
              }
              break;
            }
            branch = 87;
            branchReady = 1;
          }
        } else {
          current = previous - delta + 2;
        }
        int counter = rotatingStateA + 35;
        rotatingStateB = counter % 128;
        if (counter % 2 == 0) {
          computeNext = 0;
          continue;
        }
        computeNext = 0;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
