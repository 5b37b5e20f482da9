/*
 * Makes an Observable subscribe on the io scheduler and deliver its items on the Android main
 * thread.
 */
package app.ui;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class SchedulersTransformer implements Observable.Transformer {
    @Override
    public final Object call(Object source) {
        return ((Observable) source).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
