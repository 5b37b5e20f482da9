/*
 * Each call builds a new removeShoppingCartItem Observable from ids captured once, so every
 * emission repeats exactly the same request.
 */
package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * Removes one fixed cart item whose ids are set at construction; the incoming value is
 * ignored.
 */
final class SalePageSkuFetcher implements Func1<Object, Observable<ReturnCode>> {
  private ShoppingCartFragmentBase parent;
  /**
   * Set once in the constructor and passed unchanged, in this order, as the four arguments of the
   * removal request.
   */
  private int appId; private int salePageId; private int saleProductSkuId; private int salePageGroupSeq;

  SalePageSkuFetcher(ShoppingCartFragmentBase p, int appId, int salePageId, int saleProductSkuId, int salePageGroupSeq) {
    parent = p;
    this.appId = appId;
    this.salePageId = salePageId;
    this.saleProductSkuId = saleProductSkuId;
    this.salePageGroupSeq = salePageGroupSeq;
  }

  @Override public final Observable<ReturnCode> call(Object list) {
    return TorlaNixApiClient.removeShoppingCartItem(appId, salePageId, saleProductSkuId, salePageGroupSeq);
  }
}
