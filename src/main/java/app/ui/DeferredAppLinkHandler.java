/*
 * Handles fetched deferred app-link data. When a target URI is present, it hands the URI to the
 * activity's load callback and records it as a campaign. In every case it then marks the session
 * ready and posts an ActivityRunnable so the follow-up work runs on the UI thread.
 */
package app.ui;

import android.net.Uri;

import com.facebook.applinks.AppLinkData;
import com.torlanix.WelcomePageActivity;

public final class DeferredAppLinkHandler implements AppLinkData.CompletionHandler {

    public DeferredAppLinkHandler(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        if(appLinkData != null) {
           Uri targetUri = appLinkData.getTargetUri();
           if (targetUri != null) {

               WelcomePageActivity.getLoadCallback(activity).setTargetUri(targetUri);
               Analytics.trackCampaign(targetUri);
               new StringBuilder("targetUri ").append(targetUri);
           }
        }

        WelcomePageActivity.setSessionReady(activity, true);

        activity.runOnUiThread(new ActivityRunnable(this));
    }

    final WelcomePageActivity activity;
}
