/*
 * Lifecycle listener that logs each switch of the app to the foreground or background and reports
 * it to the tracker passed in. It also holds static helpers for digit parsing, the stored GUID and
 * coupon-period checks.
 */
package app.ui;

import android.app.Activity;

import com.torlanix.data.model.ecoupon.ECouponDetail;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForegroundCallback implements ActivityLifecycle.LifecycleListener {
    private AppsFlyerWrapper tracker;


    ForegroundCallback(AppsFlyerWrapper tracker) {
        this.tracker = tracker;
    }


    @Override
    public final void onBecameForeground(Activity act) {
        TrackingConfig.logDebug("onBecameForeground");
        tracker.trackForeground(act, null, null);
    }


    @Override
    public final void onBecameBackground(Activity activity) {
        TrackingConfig.logDebug("onBecameBackground");
        TrackingConfig.logDebug("callStatsBackground background call");
        AppsFlyerWrapper.sendBackgroundStats(tracker, activity.getApplicationContext());
    }

    public ForegroundCallback() {
    }

    /**
     * Returns the first run of digits as a Long. For example, "A12B34" gives 12, and text with no
     * digits gives 0; a run too long for a long throws NumberFormatException.
     */
    public static Long parseNumber(String text) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            CharSequence digits = (CharSequence) text.subSequence(matcher.start(), matcher.end());
            return Long.valueOf(digits.toString());
        } else {
            return Long.valueOf(0);
        }
    }

    public static String getGuid() {
        MemberPreferences prefs = new MemberPreferences();
        return prefs.getString("com.torlanix.app.guid");
    }

    /**
     * Both ends are inclusive, so a time equal to StartDateTime or EndDateTime counts as inside;
     * all three are compared as the longs getTimeLong returns.
     */
    public static boolean isWithinCouponPeriod(long time, ECouponDetail detail) {
        long startTime = detail.StartDateTime.getTimeLong();
        long endTime = detail.EndDateTime.getTimeLong();
        return time >= startTime && time <= endTime ? true : false;
    }
}
