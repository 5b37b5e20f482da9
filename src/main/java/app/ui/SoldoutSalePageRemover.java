package app.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * Empties SoldoutSalePageList in the cached cart JSON, writes it back to CartStateStore, then removes
 * the given item from the cart.
 */
final class SoldoutSalePageRemover implements Func1<SalePageList, Observable<ReturnCode>> {
  private ShoppingCartFragmentBase parent;

  SoldoutSalePageRemover(ShoppingCartFragmentBase p) {
    parent = p;
  }

  @Override public final Observable<ReturnCode> call(SalePageList list) {
    CartStateStore appState = CartStateStore.getInstance();
    JsonParser parser = new JsonParser();
    // Throws if jsonData is not a JSON object or lacks Data or SoldoutSalePageList; getAsJsonArray
    // never returns null, so the check below always passes.
    JsonObject root = parser.parse(appState.jsonData).getAsJsonObject();
    JsonArray dataArray = root.get("Data").getAsJsonObject().get("SoldoutSalePageList").getAsJsonArray();
    if (dataArray != null) {
      // count down so that every element is removed while the array shrinks
      for (int i = dataArray.size() - 1; i >= 0; i--) {
        // Removal is by element equality, so with equal duplicates the first match goes, but the
        // loop still runs size times and leaves the array empty.
        dataArray.remove(dataArray.get(i).getAsJsonObject());
      }
    }
    // The cache is rewritten before the remove request is built, so it changes even if that
    // request later fails.
    String str = ApiConfig.gson.toJson(root);
    appState.jsonData = str;
    return TorlaNixApiClient.removeShoppingCartItem(2255, list.getSalePageId(), list.getSaleProductSKUId(), list.getSalePageGroupSeq());
  }
}
