/*
 * Decides whether a location trigger may fire again, and turns Retrofit calls into RxJava
 * Completables. The public constructor turns a model's last trigger time and its delay in days
 * into millisecond counts, which isExpired compares. CompletableCallAdapter wraps each call in a
 * Completable built on CallCompletableSubscribe. That class runs a fresh clone of the call for
 * each subscriber and registers a CallCancelAction, so unsubscribing cancels the running call.
 */
package app.ui;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;

import java.lang.reflect.Type;
import java.util.Date;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Scheduler;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public class GeoTriggerTimer {
    /**
     * 判斷是否已可以再次觸發
     */
    public boolean isExpired(){
        AppHelper.noOp();
        // The check is strictly greater: with a delay of 1 day (86,400,000 ms), exactly 86,400,000
        // ms elapsed is not yet expired.
        return elapsedMillis > delayMillis;
    }

    public long elapsedMillis;
    public long delayMillis;

    GeoTriggerTimer() {

    }
    public GeoTriggerTimer(O2OLBSGeoModel model) {
        // The difference is absolute, so a trigger time in the future also counts as time elapsed.
        elapsedMillis = Math.abs(new Date().getTime() - model.getTriggerTime());
        // The long literals keep the product in long arithmetic; a delay of 2 gives 2 × 86,400,000
        // = 172,800,000 ms.
        delayMillis   = model.getDelay() * 24L * 60L * 60L * 1000L;
    }

    final static class CompletableCallAdapter implements CallAdapter {
        private final Scheduler scheduler;

        @Override
        public final Type responseType() {
            // Void means no response body is converted; only the success or failure of the call
            // matters.
            return Void.class;
        }

        @Override
        public final Object adapt(final Call call) {
            Completable completable = Completable.create(new CallCompletableSubscribe(call));

            // With no scheduler, the call runs on whichever thread subscribes.
            if (scheduler != null) {
                return completable.subscribeOn(scheduler);
            } else {
                return completable;
            }
        }

        CompletableCallAdapter(Scheduler scheduler) {
            this.scheduler = scheduler;
        }
    }

    final static class CallCompletableSubscribe implements Completable.OnSubscribe {
        private final Call call;

        @Override
        public final void call(CompletableSubscriber subscriber) {
            // Since Call is a one-shot type, clone it for each new subscriber.
            Call call = this.call.clone();
            Subscription subscription = Subscriptions.create(new CallCancelAction(this, call));
            subscriber.onSubscribe(subscription);

            try {
                // Blocks until the response arrives or the call fails.
                Response response = call.execute();
                // If the subscriber unsubscribed while the call ran, the result is dropped and no
                // event is sent.
                if (subscription.isUnsubscribed()) {
                    return;
                }

                if (response.isSuccessful()) {
                    subscriber.onCompleted();
                } else {
                    // Any status outside 2xx ends the Completable with an HttpException that
                    // carries the response.
                    subscriber.onError(new HttpException(response));
                }
            } catch (Throwable t) {
                // Fatal errors are rethrown here instead of being passed to the subscriber.
                Exceptions.throwIfFatal(t);
                if (!subscription.isUnsubscribed()) {
                    subscriber.onError(t);
                }
            }
        }

        CallCompletableSubscribe(Call call) {
            this.call = call;
        }
    }

    /**
     * Cancels the subscriber's call when it unsubscribes.
     */
    final static class CallCancelAction implements Action0 {
        private final Call call;

        @Override
        public final void call() {
            // Cancels only the cloned call for this subscriber, so other subscribers are not
            // affected.
            call.cancel();
        }

        CallCancelAction(CallCompletableSubscribe owner, Call call) {
            this.call = call;
        }
    }
}
