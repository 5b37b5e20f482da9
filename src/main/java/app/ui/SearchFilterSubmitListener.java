package app.ui;

/**
 * Hears that the search filter was submitted, so the filter button and the results follow it.
 */
public interface SearchFilterSubmitListener {
    void updateFilterIcon();
}
