// Stand-in for the Facebook SDK's AppLinkData: no Facebook service answers here, so there is never a deferred app link.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public final class AppLinkData {

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    /** Calls the handler back later, with null: no deferred link is known. */
    public static void fetchDeferredAppLinkData(Context context, final CompletionHandler completionHandler) {
        // Answers on the main thread, unlike the SDK's background thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                completionHandler.onDeferredAppLinkDataFetched(null);
            }
        });
    }

    public Uri getTargetUri() {
        return targetUri;
    }
}
