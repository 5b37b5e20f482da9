/*
 * Contract for each row in the theme adapter: view type, stable key, image data and component.
 */
package app.ui;

public interface ThemeItem<T1 extends ImageItem, T2 extends ThemeComponentItem> {
    /**
     * Used to choose the row's view holder.
     */
    public abstract int getViewType();

    public abstract String getItemKey();

    public abstract T1 getData();

    public abstract T2 getComponent();
}
