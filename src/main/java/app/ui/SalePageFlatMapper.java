/*
 * Rx step that, for each SalePageList, issues the trace-insert request with the list's sale page
 * id and the constant 2255. The stream then continues with the Observable that SalePageListFunc
 * builds from that response and the original list.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class SalePageFlatMapper implements Func1<SalePageList, Observable<SalePageList>> {
  private ShoppingCartFragmentBase parent;

  SalePageFlatMapper(ShoppingCartFragmentBase p) {
    parent = p;
  }

  @Override public final Observable<SalePageList> call(SalePageList list) {
    return TorlaNixApiClient.getTraceSalePageInsertItem(list.getSalePageId(), 2255)
        .flatMap(new SalePageListFunc(this, list));
  }
}
