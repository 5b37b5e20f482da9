/*
 * Holds one public static String constant, assigned null in a static initializer.
 */
package app.ui;

public final class Constants
{
    public static final String EMPTY;
    static {
        EMPTY = null;
    }
}
