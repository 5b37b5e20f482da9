/*
 * Lazily creates one shared holder with double-checked locking on a volatile field; callers assign
 * and read its NavigationCallback directly.
 */
package app.ui;

public class NavigationCallbackHolder {
    public static volatile NavigationCallbackHolder instance;
    public NavigationCallback service;

    public static NavigationCallbackHolder getInstance() {
        if (instance == null) {
            synchronized(NavigationCallbackHolder.class) {
                if (instance == null) instance = new NavigationCallbackHolder();
            }
        }
        return instance;
    }
}
