/*
 * Rx mapping function that turns any input into an Observable emitting a single null item.
 */
package app.ui;

import rx.Observable;
import rx.functions.Func1;

final class EmptyListFunc implements Func1 {
    private ShopIntroBaseFragment owner;

    EmptyListFunc(ShopIntroBaseFragment parent) {
        this.owner = parent;
    }

    /**
     * The input is ignored, and the emitted null reaches downstream operators as a regular item.
     */
    public final Object call(Object o) { return Observable.just(null); }
}
