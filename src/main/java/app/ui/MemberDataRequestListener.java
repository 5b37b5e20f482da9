/*
 * Tracks the data requests issued after a login or registration and tells the shared member-zone
 * view once three results are in. Requests sent through sendRequest run on the shared request
 * manager and are recorded as pending. Only results for recorded requests are handled, and each
 * one removes its entry. Each success type sets one flag, and when the trace list, merge and
 * member data flags are all set the view's onDataReady is called. Failures run the callback's
 * secondary action and show an error toast. The view is re-read from the app state holder at each
 * step, and a null view skips that notification.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.trace.TraceSalePageList;

import java.util.ArrayList;

/**
 * 實作 {@link RequestManager.RequestListener}, 管理追蹤清單 (802)、合併帳號 (605)
 * 與會員資料 (7000) request 流程
 */
public final class MemberDataRequestListener implements RequestManager.RequestListener, RequestSender {
    /**
     * Run on every request failure, even for requests that are not pending here.
     */
    private ActionCallback2 callback;
    private Context context;
    private DataRequestManager requestManager;
    /**
     * Requests started through this listener and not yet answered; results for requests missing
     * from this list are ignored.
     */
    private ArrayList<Request> pendingRequests;
    /**
     * Set when the trace list response arrives, even if the response carried no list.
     */
    private boolean isTraceListAvailable;
    private boolean isMerged;
    /**
     * Set only after the member data response has been handed to the view.
     */
    private boolean isMemberDataSaved;

    /**
     * @param callback
     *            call back interface
     */
    public MemberDataRequestListener(Context context, ActionCallback2 callback) {

        this.context = context;
        this.requestManager = DataRequestManager.getInstance(context);
        this.pendingRequests = new ArrayList<Request>();
        this.callback = callback;
    }

    /**
     * Starts the trace list fetch through the view, passing this listener as the sender, then
     * tells the view about a Facebook or own-site registration. Any other login type only starts
     * the fetch.
     */
    public void handleRegistration(final LoginType2 loginType) {
        MemberZoneView state = AppStateHolder.getInstance().state;
        if (state != null) {
            state.fetchTraceData(context, this);
        }

        if (loginType.name().equals(LoginType2.FacebookRegist.name())) {
            MemberZoneView registerState = AppStateHolder.getInstance().state;
            if (registerState != null) {
                registerState.onFacebookRegistered();
            }
        } else if (loginType.name().equals(LoginType2.TorlaNixRegist.name())) {
            MemberZoneView registerState = AppStateHolder.getInstance().state;
            if (registerState != null) {
                registerState.onTorlaNixRegistered();
            }
        }
    }

    /**
     * Recording the request lets onRequestFinished and the error callbacks accept its result
     * later.
     */
    @Override public void sendRequest(Request request) {
        requestManager.execute(request, this);
        pendingRequests.add(request);
    }

    /**
     * The entry is removed before any handling, so a second result for the same request is
     * ignored.
     */
    @Override public void onRequestFinished(Request request, Bundle resultData) {
        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);

            int requestType = request.getRequestType();

            switch (requestType) {
                // Update Trace list
                case 802: {

                    TraceSalePageList traceSalePageList = resultData.getParcelable("com.torlanix.extra.traceSalePageList");

                    // A missing list skips the view update, but the trace list is still counted as
                    // available below.
                    if (traceSalePageList != null) {
                        MemberZoneView state = AppStateHolder.getInstance().state;
                        if (state != null) {
                            state.onTraceListLoaded(traceSalePageList.data);
                        }
                    }

                    isTraceListAvailable = true;

                    if (isAllDataReady()) {
                        MemberZoneView state = AppStateHolder.getInstance().state;
                        if (state != null) {
                            state.onDataReady();
                        }
                    }

                    break;
                }

                // do merge
                case 605: {

                    isMerged = true;

                    // The merge result starts a follow-up request from RequestFactory, recorded as
                    // pending so its result is accepted here too.
                    request = RequestFactory.newShopRequest();
                    requestManager.execute(request, this);

                    pendingRequests.add(request);

                    // Readiness is checked right away, without waiting for the follow-up request
                    // that was just sent.
                    if (isAllDataReady()) {
                        MemberZoneView state = AppStateHolder.getInstance().state;
                        if (state != null) {
                            state.onDataReady();
                        }
                    }

                    break;
                }

                // Fetch member data
                case 7000: {

                    VipMemberDataRoot vipMemberDataRoot = resultData.getParcelable("com.torlanix.extra.memberzone.vipinfo");

                    // The result bundle must hold the VIP info object, because its return code is
                    // read with no null check.
                    if (vipMemberDataRoot.getReturnCode().equals(ApiReturnCode.API0001.toString())) {
                        // The success toast shows when the return code is API0001.
                        String successMessage = context.getResources().getString(R.string.user_login_success);
                        Toast.makeText(context.getApplicationContext(), successMessage, Toast.LENGTH_SHORT).show();
                    }

                    // The view receives the member data whatever the return code; only the toast
                    // depends on API0001.
                    MemberZoneView state = AppStateHolder.getInstance().state;
                    if (state != null) {
                        state.onMemberDataLoaded(vipMemberDataRoot);
                    }

                    isMemberDataSaved = true;

                    if (isAllDataReady()) {
                        MemberZoneView readyState = AppStateHolder.getInstance().state;
                        if (readyState != null) {
                            readyState.onDataReady();
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * True only when all three flags are set. For example, with the trace list and merge done but
     * member data still pending, it returns false.
     */
    private boolean isAllDataReady() {
        if(AppStateHolder.getInstance().state!=null){
        }
        String result = "mIsSaveMemberData : " + isMemberDataSaved + "\n" + "mIsTraceListAvailable: " + isTraceListAvailable + "\n"
                + "mIsMerge: " + isMerged + "\n" + "mIsSaveMemberData: " + isMemberDataSaved;
        Throwable throwable = new Throwable();
        StackTraceElement[] element = throwable.getStackTrace();
        if(AppStateHolder.getInstance().state!=null){
        }
        return isTraceListAvailable && isMerged && isMemberDataSaved;
    }

    /**
     * The error toast shows only for pending requests. The failed request is dropped without
     * setting its flag, so onDataReady stays blocked until that data arrives another way.
     */
    @Override public void onRequestConnectionError(Request request, int statusCode) {
        Throwable throwable = new Throwable();
        StackTraceElement[] element = throwable.getStackTrace();
        callback.onSecondaryAction();

        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);

            Toast.makeText(context.getApplicationContext(), context.getText(R.string.network_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handled like a connection error, but with the data error message.
     */
    @Override public void onRequestDataError(Request request) {
        Throwable throwable = new Throwable();
        StackTraceElement[] element = throwable.getStackTrace();
        callback.onSecondaryAction();

        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);

            Toast.makeText(context.getApplicationContext(), context.getText(R.string.data_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handled like a data error; the same message is shown and resultData is not consulted.
     */
    @Override public void onRequestCustomError(Request request, Bundle resultData) {
        Throwable throwable = new Throwable();
        StackTraceElement[] element = throwable.getStackTrace();
        callback.onSecondaryAction();

        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);

            Toast.makeText(context.getApplicationContext(), context.getText(R.string.data_error), Toast.LENGTH_LONG).show();
        }
    }
}
