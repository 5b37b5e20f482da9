/*
 * Callback contract for completion, back navigation, refresh, reset and selection events.
 */
package app.ui;

public interface NavigationCallback {
    public abstract void onComplete();
    public abstract void onNavigateBack();
    public abstract void onRefresh();
    public abstract void onReset();
    public abstract void onSelect();
}
