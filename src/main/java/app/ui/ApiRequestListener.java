/*
 * Receives request results for the login screen and hands them to optional listeners. sendRequest
 * clears the shared member data, runs the request with this object as callback and records it in
 * pendingRequests. Each callback acts only on requests found in that list and removes them, so
 * results of requests sent through other listeners are ignored. Successes are routed by request
 * type to the layout, third-party auth or VIP benefits listener. Errors stop the fragment's
 * progress and show a toast.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;
import com.torlanix.data.model.login.VipMemberBenefitsModel;

import java.util.ArrayList;

public final class ApiRequestListener implements RequestManager.RequestListener, RequestSender {

    public interface LayoutListener {
        void onLayoutLoaded(ArrayList<LayoutTemplateData> data);
    }

    public interface ThirdPartyAuthListener {
        void onAuthInfo(ThirdPartyAuthInfoRoot data);
    }

    public interface VipBenefitsListener {
        void onVipBenefits(VipMemberBenefitsModel data);
    }

    /**
     * layoutListener and thirdPartyAuthListener are null-checked before use; set a listener before
     * its request finishes, since a result that arrives earlier is not replayed to it.
     */
    public LayoutListener layoutListener;
    public ThirdPartyAuthListener thirdPartyAuthListener;
    public VipBenefitsListener vipBenefitsListener;

    public DataRequestManager requestManager;
    /**
     * Requests sent through sendRequest that have not yet been answered; being in this list
     * decides whether a callback is acted on.
     */
    public ArrayList<Request> pendingRequests;
    /**
     * The login fragment given to the constructor; its onSecondaryAction runs on every error
     * callback.
     */
    public ActionCallback2 progressHandler;
    /**
     * Last layout list received, kept after the listener call so it can still be read later.
     */
    public ArrayList<LayoutTemplateData> layoutTemplates;

    private ThirdPartyAuthInfoRoot thirdPartyAuthInfo;
    private Context context;

    public ApiRequestListener(FragmentActivity activity, LoginFragment fragment) {
        context = activity;
        progressHandler = fragment;
        requestManager = DataRequestManager.getInstance(activity);
        pendingRequests = new ArrayList<>();
    }

    @Override
    public final void onRequestFinished(Request request, Bundle data) {
        // Only tracked requests are handled, and removing the request first means a repeated
        // callback for it does nothing.
        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);

            // The request type selects the bundle key and the listener; any type not listed is
            // only removed from tracking.
            switch (request.getRequestType()) {
                case 201: {
                    layoutTemplates = data.getParcelableArrayList("com.torlanix.extra.layoutTemplateData");
                    if (layoutListener != null) {
                        layoutListener.onLayoutLoaded(layoutTemplates);
                    }
                    break;
                }
                case 12000: {
                    // Stored even when no listener is set; the listener fires only when the return
                    // code equals ThirdPartyAuthOperation.apiVersion, data is present and it is
                    // flagged as a third-party auth number.
                    thirdPartyAuthInfo = data.getParcelable("com.torlanix.extra.thirdparty.authinfo");
                    if(thirdPartyAuthListener != null) {
                        if (ThirdPartyAuthOperation.apiVersion.equals(thirdPartyAuthInfo.getReturnCode())
                                && thirdPartyAuthInfo.getData() != null
                                && thirdPartyAuthInfo.getData().isThirdPartyAuthNumber()) {
                            thirdPartyAuthListener.onAuthInfo(thirdPartyAuthInfo);
                        }
                    }
                    break;
                }
                case 14000: {
                    VipMemberBenefitsModel model = data.getParcelable("com.torlanix.extra.vip.member.benefits");
                    // The benefits listener is called only when ReturnCode matches the name of
                    // API0001.
                    if(ApiReturnCode.API0001.name().toString().equals(model.ReturnCode)) {
                        vipBenefitsListener.onVipBenefits(model);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    @Override
    public final void onRequestConnectionError(Request request, int statusCode) {
        new Throwable().getStackTrace();
        // Runs before the membership check, so progress is stopped even for requests this object
        // does not track.
        progressHandler.onSecondaryAction();

        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);

            // The toast is shown only for tracked requests.
            android.widget.Toast.makeText(context.getApplicationContext(), context.getText(R.string.network_error),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onRequestDataError(Request request) {
        new Throwable().getStackTrace();

        progressHandler.onSecondaryAction();

        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);

            android.widget.Toast.makeText(context.getApplicationContext(), context.getText(R.string.data_error),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onRequestCustomError(Request request, Bundle errorBundle) {
        new Throwable().getStackTrace();

        progressHandler.onSecondaryAction();

        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);

            // Custom errors show the same data-error text as onRequestDataError.
            android.widget.Toast.makeText(context.getApplicationContext(), context.getText(R.string.data_error),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void sendRequest(Request request) {
        // Member data on the shared app state is cleared before every request, whatever its type.
        AppStateHolder holder = AppStateHolder.getInstance();
        if(holder.state != null) {
            holder.state.clearMemberData();
        }

        // Executes with this object as the listener, then records the request so its result is
        // recognised.
        requestManager.execute(request, this);
        pendingRequests.add(request);
    }
}
