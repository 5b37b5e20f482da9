package com.torlanix;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives a push message from GCM and hands it to GCMIntentService, keeping the device awake
 * until the service has shown the notification.
 */
public class GCMReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Names GCMIntentService explicitly, so startWakefulService starts that service in this
        // package.
        intent.setComponent(new ComponentName(context.getPackageName(), GCMIntentService.class.getName()));
        startWakefulService(context, intent);
        // -1 is Activity.RESULT_OK, which reports the broadcast as handled.
        setResultCode(-1);
    }
}
