package android.support.v7.gridlayout;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  
  public static final String APPLICATION_ID = "android.support.v7.gridlayout";
  
  public static final String BUILD_TYPE = null;
  
  public static final String FLAVOR = "";
  
  public static final int VERSION_CODE = -1;
  
  public static final String VERSION_NAME = "";
  
  private static final byte[] encodedBytes = new byte[] { 110, -122, -51, 5, 15, -5, 9, 6, -16, 16 };
  
  private static int baseOffset = 159;
  
  private static int rotatingStateA = 0;
  
  private static int rotatingStateB = 1;
  
  // Builds a string from encodedBytes; each byte is derived from the previous one and the next table entry.
  private static String decodeGridKey(short indexSeed, byte offsetSeed, int lengthSeed) {
    int current = offsetSeed * 2 + 114;
    int position = -1;
    int index = 3 - indexSeed * 4;
    byte[] source = encodedBytes;
    int length = lengthSeed * 4 + 7;
    byte[] output = new byte[length];
    int lastPosition = length - 1;
    int previous = 0;
    int delta = 0;
    int computeNext;
    if (source == null) {
      previous = current;
      delta = index;
      int counter = rotatingStateA + 101;
      rotatingStateB = counter % 128;
      switch (counter % 2 == 0 ? 1 : 0) {
        case 0:
          computeNext = 1;
          break;
        default:
          current = previous - delta + 2;
          computeNext = 0;
          break;
      }
    } else {
      computeNext = 0;
    }
    decode: while (true) {
      append: {
        if (computeNext != 0) {
          current = previous - delta + 2;
          int counter = rotatingStateB + 115;
          rotatingStateA = counter % 128;
          int branch = 0;
          int branchReady;
          if (counter % 2 != 0) {
            branch = 1;
            branchReady = 1;
          } else {
            branchReady = 0;
          }
          while (true) {
            if (branchReady != 0) {
              switch (branch) {
                case 0:
                  computeNext = 0;
                  continue decode;
                case 1:
                  position++;
                  output[position] = (byte) current;
                  if (position == lastPosition) {
                    break;
                  }
                  break append;
                default:
                  branchReady = 0;
                  continue;
              }
              break;
            }
            branch = 0;
            branchReady = 1;
          }
        } else {
          position++;
          output[position] = (byte) current;
          if (position != lastPosition) {
            break append;
          }
        }
        return new String(output, 0);
      }
      previous = current;
      index++;
      delta = source[index];
      computeNext = 1;
    }
  }
}
