/*
 * Facebook callback with empty success and cancel handlers; onError checks for a null exception
 * before calling getMessage and never rethrows, so no outcome is passed on.
 */
package app.ui;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

final class FacebookCallbackAdapter implements FacebookCallback<Object> {
    private FacebookShareHelper listener;

    FacebookCallbackAdapter(FacebookShareHelper facebookShareHelper) {
        this.listener = facebookShareHelper;
    }

    @Override
    public final void onSuccess(Object obj) {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(FacebookException facebookException) {
        if (facebookException != null) {
            facebookException.getMessage();
        }
    }
}
