/*
 * RxJava mapping function that turns each incoming Throwable into a Retrofit error Result. Any
 * other input type fails the cast.
 */
package app.ui;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class ErrorResultMapper implements Func1 {

    private CallAdapter callback;

    ErrorResultMapper(CallAdapter callback) {
        this.callback = callback;
    }

    @Override
    public final Object call(Object obj) {
        return Result.error((Throwable) obj);
    }
}
