/*
 * Fetches a push messaging token and instance id for a sender id and stores them in SessionStore
 * under "GCM_TOKEN" and "GCM_INSTANCE_ID". It then has the wrapper send a registration event.
 */
package app.ui;

import android.content.Context;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

final class GcmRegistrationTask implements Runnable {
    private Context context;
    private String senderId;
    private AppsFlyerWrapper registrar;

    GcmRegistrationTask(final AppsFlyerWrapper appsFlyerWrapper, final Context context, final String senderId) {
        this.registrar = appsFlyerWrapper;
        this.context = context;
        this.senderId = senderId;
    }

    @Override
    public final void run() {
        try {
            InstanceID instanceID = InstanceID.getInstance(this.context);
            // getToken blocks, so this runnable belongs on a background thread rather than the
            // main thread.
            String gcmToken = instanceID.getToken(this.senderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            TrackingConfig.logDebug("token=" + gcmToken);
            SessionStore.getInstance().values.put("GCM_TOKEN", gcmToken);

            final String gcmInstanceId = instanceID.getId();
            TrackingConfig.logDebug("instance id=" + gcmInstanceId);
            SessionStore.getInstance().values.put("GCM_INSTANCE_ID", gcmInstanceId);

            // Reached only after both values are stored. Any Exception or Error before this point
            // is logged, and no event is sent.
            registrar.sendRegistrationEvent(registrar, this.context);
        } catch (Exception e) {
            TrackingConfig.logError("Could not load registration ID", e);
        } catch (Error e) {
            TrackingConfig.logError("Caught Exception", e);
        }
    }
}
