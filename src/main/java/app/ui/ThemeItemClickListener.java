package app.ui;

/**
 * Told when a row of the theme list is tapped.
 */
public interface ThemeItemClickListener {
    /**
     * Gets the tapped row's item; ThemeAdapter picks the target from its view type.
     */
    void onItemClick(ThemeItem item);
}
