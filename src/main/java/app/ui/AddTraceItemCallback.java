package app.ui;

import android.content.SharedPreferences;

import de.greenrobot.event.EventBus;

/**
 * After a trace add or remove, stores the item's sale page id under a key that is that id,
 * then notifies and reloads.
 */
final class AddTraceItemCallback implements ShoppingCartCounter.CountListener {
    private ShoppingCartFragment fragment;
    private CartItemModel item;
    private int position;

    AddTraceItemCallback(ShoppingCartFragment fragment, CartItemModel salePageItem, int position) {
        this.fragment = fragment;
        this.item = salePageItem;
        this.position = position;
    }

    @Override
    public final void onChanged() {
        CartPreferences cartPreferences = this.fragment.eventTracker;
        int value = this.item.getSalePageId();
        SharedPreferences preferences = cartPreferences.preferences;
        // Key and value are both the sale page id, so items with equal ids share an
        // entry.
        preferences.edit().putInt(String.valueOf(value), value).apply();
        EventBus.getDefault().post("onTraceItemAddOrRemoveSuccess");
        this.fragment.removeItemFromLocalCart(this.item, this.position);
        ShoppingCartFragment shoppingCartFragment = this.fragment;
        shoppingCartFragment.callback.removeCallback(new ShoppingCartResultCallback(shoppingCartFragment));
        this.fragment.reloadCart();
    }
}
