/*
 * Turns the cart API's JSON string into a ShoppingCartV4 stored on the fragment, and hands it to
 * the listener when one is set.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

final class ShoppingCartSubscriber extends ErrorSubscriber {
    private ShoppingCartFragment2 owner;
    private ShoppingCartCallback listener;

    ShoppingCartSubscriber(ShoppingCartFragment2 fragment, ShoppingCartCallback callback) {
        this.owner = fragment;
        this.listener = callback;
    }

    @Override public final void onNext(Object o) {
        String json = (String) o;
        // The raw JSON is stored before parsing, so it is kept even when parse then throws on
        // malformed text.
        CartStateStore.getInstance().jsonData = json;
        JsonParser jsonParser = new JsonParser();
        JsonElement result = jsonParser.parse(json);
        owner.shoppingCart = ApiConfig.gson.fromJson(result, ShoppingCartV4.class);
        if (listener != null) {
            listener.onCartLoaded(owner.shoppingCart);
        }
    }
}
