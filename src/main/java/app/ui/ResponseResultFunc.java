/*
 * Converts each Retrofit Response passed in into an RxJava Result holding that response; any other
 * input fails the cast.
 */
package app.ui;

import retrofit2.Response;
import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class ResponseResultFunc implements Func1 {

    private CallAdapter owner;

    ResponseResultFunc(CallAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object x) {
        return Result.response((Response) x);
    }
}
