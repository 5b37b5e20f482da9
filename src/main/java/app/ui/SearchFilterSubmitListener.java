package app.ui;

/**
 * Told when the user applies the search filter.
 */
public interface SearchFilterSubmitListener {
    /**
     * Called after a filter is applied, so the filter icon can be redrawn.
     */
    void updateFilterIcon();
}
