/*
 * Action callback that removes one item from the cart screen's local list at the given position,
 * passes a new ShoppingCartResultCallback to the fragment's callback.removeCallback, and then
 * reloads the cart.
 */
package app.ui;

final class AddToCartCallback2 implements ActionCallback {
    private ShoppingCartFragment fragment;
    private CartItemModel item;
    private int position;

    AddToCartCallback2(ShoppingCartFragment shoppingCartFragment, CartItemModel salePageItem, int position) {
        this.fragment = shoppingCartFragment;
        this.item = salePageItem;
        this.position = position;
    }

    @Override
    public final void onAction() {
        this.fragment.removeItemFromLocalCart(this.item, this.position);
        ShoppingCartFragment shoppingCartFragment = this.fragment;
        shoppingCartFragment.callback.removeCallback(new ShoppingCartResultCallback(shoppingCartFragment));
        this.fragment.reloadCart();
    }
}
