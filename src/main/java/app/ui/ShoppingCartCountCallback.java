/*
 * Stores the text as the cart count through CountPreferences and posts a ShoppingCartCountEvent.
 */
package app.ui;

import com.torlanix.event.ShoppingCartCountEvent;

import de.greenrobot.event.EventBus;

final class ShoppingCartCountCallback implements TextCallback {
    private ShoppingCartFragment fragment;

    ShoppingCartCountCallback(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onTextSelected(String value) {
        // Integer.valueOf throws for null or non-numeric text, before anything is stored or
        // posted.
        new ShoppingCartCounter.CountPreferences(this.fragment.getContext()).setCount(Integer.valueOf(value));
        EventBus.getDefault().post(new ShoppingCartCountEvent());
    }
}
