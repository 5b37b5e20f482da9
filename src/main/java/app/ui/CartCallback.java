/*
 * Lets ShoppingCartCallback listeners be added or removed, and asks for a refresh.
 */
package app.ui;

public interface CartCallback {
    void addCallback(ShoppingCartCallback onShoppingCartCallback);

    void removeCallback(ShoppingCartCallback onShoppingCartCallback);

    void refresh();
}
