package app.ui;

/**
 * The toolbar menu of a fragment: the cart badge and the visibility of its menu items.
 */
public interface MenuHelper {
    void refreshCartBadge();

    /**
     * One flag each for the home item and the preference item.
     */
    void hideMenuItems(boolean hideHome, boolean hidePref);
}
