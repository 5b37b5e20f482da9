/*
 * Rx step that parses the cart JSON string into ShoppingCartV4, stores it on the owning fragment,
 * then switches the stream to the promotion detail request for the owner's promotionId with
 * arguments 0 and 50. cartData is set before that request is made, so later steps can build the
 * header from it.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stores the parsed cart data, then requests the promotion detail.
 */
final class ShoppingCartParseFunc implements Func1<String, Observable<PromotionDetail>> {
    private PromotionReachQtyFragment owner;

    ShoppingCartParseFunc(PromotionReachQtyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Observable<PromotionDetail> call(String cartDataJson) {
        JsonElement parseReader = new JsonParser().parse(cartDataJson);
        owner.cartData = ApiConfig.gson.fromJson(parseReader, ShoppingCartV4.class);
        return TorlaNixApiClient.getPromotionDetail(owner.promotionId, 0, 50);
    }
}
