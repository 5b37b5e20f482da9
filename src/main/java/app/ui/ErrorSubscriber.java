/*
 * Base Rx subscriber that ignores completion and turns any error into a toast. An unknown-host
 * error shows the error toast and stops there. Every other error shows the default toast, and API
 * parse failures are first reported to Crashlytics with their cause, request URL and response
 * body.
 */
package app.ui;

import com.crashlytics.android.Crashlytics;

import java.net.UnknownHostException;

import rx.Subscriber;

public abstract class ErrorSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            e.getMessage();
        }

        if (e instanceof UnknownHostException) {
            AppHelper.showErrorToast(AppContext.getInstance());
            return;
        }

        if (e instanceof ApiParseException) {
            ApiParseException exception = (ApiParseException) e;
            Crashlytics.logException(new Exception("Cause: " + exception.getCause().toString()
                + " Request: " + exception.url + " Response: " + exception.body));
        }

        AppHelper.showDefaultToast(AppContext.getInstance());
    }
}
