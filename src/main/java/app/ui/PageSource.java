package app.ui;

/**
 * Whose category a product list shows: the shop's own, or the mall's.
 */
public enum PageSource {
    /**
     * The constant names are part of valueOf and name() results, so renaming changes them.
     */
    Shop,
    Mall
}
