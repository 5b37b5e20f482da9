/*
 * Bit flags meant to be combined with OR; FLAG_ONE | FLAG_TWO gives 3.
 */
package app.ui;

public final class SearchFlags {
    public static final int FLAG_ONE = 0x00000001;
    public static final int FLAG_TWO = 0x00000002;

    private final static int FLAG_VALUES[] = {
            FLAG_ONE,
            FLAG_TWO,
    };

    protected SearchFlags() {
    }
}
