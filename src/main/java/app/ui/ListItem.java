package app.ui;

/**
 * A row of an ItemListAdapter list; its view type picks the row's layout and holder.
 */
public abstract class ListItem {
    /**
     * Rows of one kind must return the same value, and different kinds must return different
     * values.
     */
    public abstract int getViewType();
}
