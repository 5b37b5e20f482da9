/*
 * Rx mapping function that replaces any input with an Observable that emits exactly one null
 * value.
 */
package app.ui;

import rx.Observable;
import rx.functions.Func1;

final class EmptyResultFunc implements Func1 {
    private ShopIntroBaseFragment owner;

    EmptyResultFunc(ShopIntroBaseFragment parent) {
        this.owner = parent;
    }

    public final Object call(Object o) {
        // The argument is not read, so every input gives the same result.
        return Observable.just(null);
    }
}
