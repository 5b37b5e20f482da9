package app.ui;

/**
 * Hears which sort order the user chose.
 */
public interface ResultListener {
    /**
     * Called with the chosen sort order.
     */
    void onResult(SortType sortType);
}
