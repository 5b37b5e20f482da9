package app.ui;

/**
 * How a product list is laid out: b big blocks, s small grid, l list rows. The order is the order
 * of the layout switch buttons.
 */
public enum ListMode {
    b,
    s,
    l;

    /**
     * The mode for its one-letter code, or null for an unknown code.
     */
    public static ListMode fromCode(String code) {
        for (ListMode mode : values()) {
            // Case is ignored, so "B" also gives b. A null or unknown code matches nothing and
            // gives null.
            if (mode.name().equalsIgnoreCase(code)) {
                return mode;
            }
        }
        return null;
    }
}
