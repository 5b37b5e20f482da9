package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/**
 * Keeps the raw cart JSON in CartStateStore, for the screens that edit and send it, then hands
 * the parsed cart to the callback.
 */
final class CartLoadSubscriber extends ErrorSubscriber<String> {
    private ShoppingCartCallback callback;

    CartLoadSubscriber(ShoppingCartCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onNext(String json) {
        // Stored before parsing, so the raw JSON is kept even if parsing throws.
        CartStateStore.getInstance().jsonData = json;
        this.callback.onCartLoaded(ApiConfig.gson.fromJson(json, ShoppingCartV4.class));
    }
}
