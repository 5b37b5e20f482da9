package com.facebook.stetho;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  
  public static final String APPLICATION_ID = "com.facebook.stetho";
  
  public static final String BUILD_TYPE = null;
  
  public static final String FLAVOR = "";
  
  public static final int VERSION_CODE = 1;
  
  public static final String VERSION_NAME = "1.0";
  
  private static final byte[] encodedBytes = new byte[] { 84, -90, -94, 72, -15, 5, -9, -6, 16, -16 };
  
  private static int baseOffset = 1;
  
  private static int rotatingStateA = 0;
  
  private static int rotatingStateB = 1;
  
  // Builds a string from encodedBytes; each byte is derived from the previous one and the next table entry.
  private static String decodeStethoKey(short offsetSeed, int indexSeed, short lengthSeed) {
    try {
      int current = 114 - offsetSeed * 3;
      byte[] source = encodedBytes;
      int position = 0;
      int index = 4 - indexSeed * 3;
      int length = lengthSeed * 3 + 7;
      byte[] output = new byte[length];
      int lastPosition = length - 1;
      Exception failure;
      prepare: {
        if (source == null) {
          int start = index;
          Exception counterFailure;
          counterStep: {
            int counter;
            int nextState;
            try {
              counter = rotatingStateB + 107;
              nextState = counter % 128;
            } catch (Exception caught) {
              counterFailure = caught;
              break counterStep;
            }
            try {
              int branch;
              try {
                rotatingStateA = nextState;
                branch = counter % 2 != 0 ? 1 : 0;
              } catch (Exception caught) {
                counterFailure = caught;
                break counterStep;
              }
              switch (branch) {
                case 0:
                  index++;
                  current = start + lastPosition + 2;
                  break;
                default:
                  index++;
                  current = start + lastPosition + 2;
                  break;
              }
              break prepare;
            } catch (Exception caught) {
              failure = caught;
              throw failure;
            }
          }
          throw counterFailure;
        }
      }
      while (true) {
        output[position] = (byte) current;
        if (position++ == lastPosition) {
          try {
            return new String(output, 0);
          } catch (Exception caught) {
            failure = caught;
            break;
          }
        }
        byte delta = source[index];
        int counter = rotatingStateB + 59;
        rotatingStateA = counter % 128;
        if (counter % 2 != 0) {}
        index++;
        current = current + delta + 2;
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
