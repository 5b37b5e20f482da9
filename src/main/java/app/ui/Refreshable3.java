package app.ui;

/**
 * Something that can be refreshed.
 */
public interface Refreshable3 {
    /**
     * Refresh this object.
     */
    public void refresh();
}
