/*
 * Registers or updates this device's push token with the backend whenever the instance ID token
 * changes. onTokenRefresh sets up the fields and sends request 709. If that result reports status
 * "online", RegisterTokenTask fetches the token on a new thread and posts it to MessageHandler.
 * The handler then sends an update (704, by stored guid) when auth cookies restore and the udid
 * check passes, and a register (700, by udid) otherwise. onRequestFinished stores each successful
 * outcome, and only requests held in pendingRequests are acted on.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.crashlytics.android.Crashlytics;
import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;
import com.google.android.gms.iid.InstanceIDListenerService;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.openapp.AppNotificationData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class GcmRegistrationService extends InstanceIDListenerService implements RequestSender, RequestManager.RequestListener
{
    /**
     * Requests sent through this service. A result is handled only while its request is still in
     * this list, and it is removed first, so each result is processed once and other listeners'
     * results are skipped.
     */
    private ArrayList<Request> pendingRequests;
    private DataRequestManager requestManager;
    private SharedPreferences preferences;
    private EnumUtils udidHelper;
    private RegisterTokenTask registerTask = new RegisterTokenTask(this);

    /**
     * 刷新 GCM 裝置 Token 流程:
     * 先確認 app 是否上線, 上線時取得 GCM 裝置 Token, 再決定要 register 或 update.
     */
    @Override
    public void onTokenRefresh()
    {
        super.onTokenRefresh();

        // These fields are reassigned on every refresh. The new pendingRequests list means results
        // for requests from an earlier refresh no longer match and are ignored.
        this.requestManager = DataRequestManager.getInstance(this);
        this.pendingRequests = new ArrayList<Request>();
        this.preferences = AppContext.getInstance().getSharedPreferences("com.torlanix.shared.preference", 0);
        this.udidHelper = new EnumUtils(AppContext.getInstance());

        Crashlytics.logException(new Exception("onTokenRefresh"));
        // Type 709 fetches the app notification data, whose Status decides in onRequestFinished
        // whether a token is fetched at all.
        com.foxykeep.datadroid.requestmanager.Request requestService = new Request(709);
        requestService.setMemoryCacheEnabled(true);
        requestManager.execute(requestService, this);
        pendingRequests.add(requestService);
    }

    /** Receives the result of the token fetch on the main thread. */
    final MessageHandler handler = new MessageHandler(this);

    /**
     * Static, with a weak reference, so queued messages do not keep the service alive. Once the
     * service is collected, handleMessage returns without acting.
     */
    static final class MessageHandler extends Handler
    {
        private WeakReference<GcmRegistrationService> serviceRef;

        MessageHandler(GcmRegistrationService service)
        {
            serviceRef = new WeakReference<GcmRegistrationService>(service);
        }

        @Override
        public final void handleMessage(Message msg)
        {
            GcmRegistrationService service = serviceRef.get();
            if (service == null) return;

            // Both cases are posted by RegisterTokenTask: what 0 carries the token string and what
            // 1 the IOException message. Other values are ignored.
            switch (msg.what)
            {
                case 0:
                    String registerInstanceID = msg.obj.toString();
                    // Cookie storage is initialised before restoreAuthCookies is called. A false
                    // result goes straight to registration below.
                    CookieUtils.initCookies(service.getApplicationContext());
                    if (CookieUtils.restoreAuthCookies(service))
                    {
                        // getDeviceId can return null; in that case the ANDROID_ID secure setting
                        // is passed to the udid check instead.
                        String deviceId = ((TelephonyManager) service.getSystemService("phone")).getDeviceId();
                        // Known device: update the token instead of registering again
                        if (service.udidHelper.needsUdidRefresh(deviceId == null
                                ? Settings.Secure.getString(service.getContentResolver(), "android_id")
                                : deviceId))
                        {
                            String guid = new MemberPreferences().getString("com.torlanix.app.guid");
                            Crashlytics.logException(new Exception("getNotifyUpdateTokenRequest, guid: " + guid + ", registerInstanceID: " + registerInstanceID));

                            service.getNotifyUpdateTokenRequest(guid, registerInstanceID);
                            break;
                        }
                    }

                    // Reached when cookies do not restore or the udid check returns false.
                    String udid = service.udidHelper.getUdid();
                    Crashlytics.logException(new Exception("getNotifyRegisterRequest, udid: " + udid + ", registerInstanceID: " + registerInstanceID));

                    service.getNotifyRegisterRequest(udid, registerInstanceID);
                    break;
                case 1:
                    // The error is only logged, and no request is sent.
                    String error = msg.obj.toString();
                    Crashlytics.logException(new Exception("getInstanceID error, msg: " + msg.obj.toString()));
                    break;
            }
        }
    }

    /**
     * Requests sent from elsewhere are tracked like the service's own, so their results also reach
     * onRequestFinished.
     */
    @Override
    public final void sendRequest(com.foxykeep.datadroid.requestmanager.Request request)
    {
        requestManager.execute(request, this);
        pendingRequests.add(request);
    }

    /**
     * Type 700 registers the token under this udid and the configured shop id.
     */
    private void getNotifyRegisterRequest(String uud, String regToken)
    {
        Request requestService = new Request(700);

        requestService.setMemoryCacheEnabled(true);
        requestService.put("com.torlanix.extra.udid", uud);
        requestService.put("com.torlanix.extra.shopId", ApiConfig.config.shopId);
        requestService.put("com.torlanix.extra.token", regToken);
        requestManager.execute(requestService, this);
        pendingRequests.add(requestService);
    }

    /**
     * Type 704 updates the token of the member stored under this guid.
     */
    private void getNotifyUpdateTokenRequest(String guid, String regToken)
    {
        com.foxykeep.datadroid.requestmanager.Request requestService = new Request(704);

        requestService.setMemoryCacheEnabled(true);
        requestService.put("com.torlanix.extra.guid", guid);
        requestService.put("com.torlanix.extra.token", regToken);
        requestManager.execute(requestService, this);
        pendingRequests.add(requestService);
    }

    /**
     * API0001 counts as success. Comparing from the constant's side means a null ReturnCode does
     * not throw.
     */
    @Override
    public void onRequestFinished(final Request request, final Bundle resultData)
    {
        if (pendingRequests.contains(request))
        {
            pendingRequests.remove(request);

            int requestType = request.getRequestType();

            switch (requestType)
            {
                case 700:
                    // The register date is saved before the return code is checked, so failed
                    // registrations record it too.
                    if (SingletonHelper.instance == null)
                    {
                        SingletonHelper.instance = new SingletonHelper();
                    }
                    SingletonHelper.instance.saveRegisterDate();

                    ReturnCode registerItem = resultData.getParcelable("com.torlanix.extra.returnCode");

                    if (registerItem != null && ApiReturnCode.API0001.toString().equals(registerItem.ReturnCode)) {
                        Crashlytics.logException(new Exception("onRequestFinished register, guid: " + registerItem.Data));
                        
                        // On success, uAUTH goes to app preferences and the auth cookie. Data is
                        // stored as the guid that later update requests read, and the current udid
                        // is committed.
                        AppPreferences.getInstance(this).preferences.edit().putString("com.torlanix.cookie.uauth", registerItem.uAUTH).apply();

                        MemberPreferences memberPreferences = new MemberPreferences();
                        memberPreferences.putString("com.torlanix.app.guid", registerItem.Data);

                        CookieUtils.setAuthCookies("uAUTH", registerItem.uAUTH);
                        this.udidHelper.preferences.edit().putString("udidhelper.udid.param", udidHelper.getUdid()).commit();
                    }
                    else if (registerItem != null)
                    {
                        Crashlytics.logException(new Exception("onRequestFinished register error, ReturnCode: " + registerItem.ReturnCode + ", msg: " + registerItem.Message));
                    }
                    else {
                        Crashlytics.logException(new Exception("onRequestFinished register error, item is null"));
                    }

                    break;
                case 704:
                    ReturnCode updateIetm = resultData.getParcelable("com.torlanix.extra.returnCode");

                    if (updateIetm != null && ApiReturnCode.API0001.toString().equals(updateIetm.ReturnCode))
                    {
                        // The stored token is the one returned in the result bundle, and the app
                        // version is saved only on success.
                        String regId = resultData.getString("com.torlanix.extra.notifyGcmToken");
                        MemberPreferences memberPreferences = new MemberPreferences();
                        memberPreferences.putString("com.torlanix.gcm.token", regId);
                        
                        Crashlytics.logException(new Exception("onRequestFinished update, regId: " + regId));
                        
                        GcmRegistrar regHelper = new GcmRegistrar(this);
                        regHelper.saveAppVersion();
                    }
                    else if (updateIetm != null)
                    {
                        Crashlytics.logException(new Exception("onRequestFinished update error, ReturnCode: " + updateIetm.ReturnCode + ", msg: " + updateIetm.Message));
                    }
                    else {
                        Crashlytics.logException(new Exception("onRequestFinished register error, result is null"));
                    }
                    
                    break;
                case 709:
                    AppNotificationData item = resultData
                            .getParcelable("com.torlanix.extra.app.notification");

                    // Only the exact status "online" starts the fetch. A null item or any other
                    // status ends the flow here.
                    if (item != null && item.Status.equals("online"))
                    {
                        /** 取得 GCM 裝置 Token. */
                        new Thread(this.registerTask).start();
                    }
                    break;
            }

        }
    }

    /**
     * Connection, data and custom errors are not handled: nothing is logged, and the request stays
     * in pendingRequests.
     */
    @Override
    public void onRequestConnectionError(final Request request, final int statusCode)
    {
    }

    @Override
    public void onRequestDataError(final Request request)
    {
    }

    @Override
    public void onRequestCustomError(final Request request,
            final Bundle resultData)
    {
    }
}
