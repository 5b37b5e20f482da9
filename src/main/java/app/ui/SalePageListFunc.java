/*
 * Func1 for an Rx flatMap that ignores its input and emits, as a one-item Observable, the
 * SalePageList passed to its constructor.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.SalePageList;

import rx.Observable;
import rx.functions.Func1;

final class SalePageListFunc implements Func1 {
    private SalePageFlatMapper parent;
    private SalePageList salePageList;

    SalePageListFunc(SalePageFlatMapper parent, SalePageList salePageList) {
        this.parent = parent;
        this.salePageList = salePageList;
    }

    @Override
    public final Object call(Object e) {
        return Observable.just(this.salePageList);
    }
}
