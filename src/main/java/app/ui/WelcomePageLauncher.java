/*
 * Runnable that leaves the welcome page for the next screen and then finishes it. With a target
 * extra, it logs a notification event when present and opens the target class, stacked over
 * HomeActivity when a sale extra is also present. Otherwise it opens HomeActivity with the load
 * callback's data, or, when there is none, with the launch intent's extras and data.
 */
package app.ui;

import android.content.Intent;

import com.torlanix.WelcomePageActivity;

public final class WelcomePageLauncher implements Runnable {
    private WelcomePageActivity activity;

    public WelcomePageLauncher(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override public final void run() {
        if (WelcomePageActivity.hasTargetExtra(activity)) {
            // Presence is checked on the notify message key, but the label is read from the
            // message text key; a missing text gives a null label.
            if (activity.getIntent().getExtras().containsKey("com.torlanix.gcm.notify.message")) {
                String extraMessage = activity.getIntent().getExtras().getString("com.torlanix.gcm.message.text");
                Analytics.sendEvent(
                        activity.getString(R.string.ga_category_google_cloudmessage),
                        activity.getString(R.string.ga_action_gcm_notify),
                        extraMessage);
            }
            if (WelcomePageActivity.hasSaleExtra(activity)) {
                Intent intent1 = new Intent(activity, HomeActivity.class);
                Intent intent2 = new Intent(activity, WelcomePageActivity.getTargetClass(activity));
                intent2.putExtras(activity.getIntent());
                Intent[] intentArray = { intent1, intent2 };
                // startActivities places HomeActivity beneath the target, so going back from the
                // target lands on HomeActivity.
                activity.startActivities(intentArray);
                activity.finish();
            } else {
                Intent intent = new Intent(activity, WelcomePageActivity.getTargetClass(activity));
                intent.putExtras(activity.getIntent());
                activity.startActivity(intent);
                activity.finish();
            }
        } else if (WelcomePageActivity.getLoadCallback(activity).hasData()) {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.setData(WelcomePageActivity.getLoadCallback(activity).getData());
            activity.startActivity(intent);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtras(activity.getIntent());
            intent.setData(activity.getIntent().getData());
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
