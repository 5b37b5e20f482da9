/*
 * Sends the log-in requests through the shared DataRequestManager and keeps each one in
 * pendingRequests until its answer comes. Each send in this class is preceded by
 * loadingView.onPrimaryAction, and every answer or error calls onSecondaryAction, so the loading
 * state opens and closes in pairs. An answer is read from the result bundle under the key that
 * resultKey picks for its request type, and its return code chooses the view call. Answers for
 * requests this instance did not send, or has already handled, are dropped.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;
import com.torlanix.data.model.login.LoginReturnCode;

import java.util.ArrayList;

/**
 * Presenter of the phone and Facebook entry steps: sends the requests its factory builds (register
 * status, register request, Facebook status and log-in) and turns each return code into a view
 * call.
 */
public final class LoginCallback implements RequestManager.RequestListener, RequestSender, StringListener {
    private Context context;
    private LoginView view;
    private MemberDataRequestListener helper;
    /**
     * The same object as view, assigned in the constructor, held through its loading-action
     * interface.
     */
    public ActionCallback2 loadingView;
    public DataRequestManager requestManager;
    /**
     * Requests sent and not yet answered; the callbacks act only on requests found here.
     */
    public ArrayList<Request> pendingRequests;
    public RetryRequestFactory requestFactory;

    public LoginCallback(FragmentActivity activity, LoginView view, RetryRequestFactory requestFactory) {
        this.context = activity;
        this.view = view;
        this.loadingView = view;
        this.requestFactory = requestFactory;
        this.requestManager = DataRequestManager.getInstance(activity);
        this.pendingRequests = new ArrayList<>();
        this.helper = new MemberDataRequestListener(activity, view);
    }

    /**
     * A phone that is not ten digits starting with 09 is shown as an error on the field and sends
     * nothing.
     */
    public final void submitPhone(String phone) {
        // An invalid phone returns before the loading state starts, so no onSecondaryAction is
        // owed.
        if (!TextUtil.isValidMobilePhone(phone, this.context)) {
            this.view.showToast(this.context.getString(AppResources.LoginStringResources.login_main_cellphone_format_error_tip));
            return;
        }
        this.loadingView.onPrimaryAction();
        sendRequest(this.requestFactory.createRetryRequest(phone, AppStateHolder.getInstance().getStateCode()));
    }

    /**
     * The confirmed phone asks for a register request, which sends the verify code.
     */
    @Override
    public final void onValue(String phone) {
        this.loadingView.onPrimaryAction();
        sendRequest(this.requestFactory.createRequest(phone, AppStateHolder.getInstance().getStateCode()));
    }

    @Override
    public final void sendRequest(Request request) {
        // The request is recorded right after it is handed to the manager, so onRequestFinished
        // will accept its answer.
        this.requestManager.execute(request, this);
        this.pendingRequests.add(request);
    }

    @Override
    public final void onRequestFinished(Request request, Bundle resultData) {
        // Removing the request on its first answer means a repeated answer for the same request
        // falls out here.
        if (!this.pendingRequests.contains(request)) {
            return;
        }
        this.pendingRequests.remove(request);
        // The loading state ends even when the bundle holds no result and nothing else is shown.
        this.loadingView.onSecondaryAction();
        LoginReturnCode result = resultData.getParcelable(resultKey(request.getRequestType()));
        if (result == null) {
            return;
        }
        String code = result.ReturnCode;
        switch (request.getRequestType()) {
            // The view must also implement ProgressNotifier for these two codes, or the cast
            // throws ClassCastException.
            case 621:
                // A member goes on to the password step; a new phone is asked to confirm the
                // register.
                if ("API3011".equals(code)) {
                    ((ProgressNotifier) this.view).hideProgress();
                } else if ("API3012".equals(code)) {
                    ((ProgressNotifier) this.view).showError2(result.Message);
                } else {
                    this.view.showError(result.Message);
                }
                break;
            // Both types share one handling; for example "API3112" calls showMessage(result.Data,
            // true), and "API3111" passes false.
            case 622:
            case 631:
                // The verify code was sent; with the SMS limit reached only the call verification
                // is left.
                if ("API3021".equals(code) || "API3111".equals(code)) {
                    this.view.showMessage(result.Data, false);
                } else if ("API3022".equals(code) || "API3112".equals(code)) {
                    this.view.showMessage(result.Data, true);
                } else {
                    this.view.showError(result.Message);
                }
                break;
            case 630:
                // A Facebook member logs in; an unknown one is asked for a phone.
                if ("API3101".equals(code)) {
                    // Loading was just ended above, so it is started again before the chained
                    // request built from the finished request's "token" string.
                    this.loadingView.onPrimaryAction();
                    sendRequest(this.requestFactory.createRetryRequest(request.getString("token"),
                            AppStateHolder.getInstance().getStateCode()));
                } else if ("API3102".equals(code)) {
                    ((ProgressNotifier) this.view).showMessage("Register");
                } else {
                    this.view.showError(result.Message);
                }
                break;
            // Type 635 has no case in resultKey, so its result is read under the default fbLogin
            // key.
            case 635:
                if ("API3141".equals(code)) {
                    this.helper.handleRegistration(LoginType2.FacebookLogin);
                } else {
                    this.view.showError(result.Message);
                }
                break;
            // Any other type only ends the loading state.
            default:
                break;
        }
    }

    /**
     * Maps a request type to the bundle key of its LoginReturnCode; every unlisted type, 635
     * included, gets the fbLogin key.
     */
    private static String resultKey(int requestType) {
        switch (requestType) {
            case 621:
                return "com.torlanix.extra.newloginbase.getRegisterStatus";
            case 622:
                return "com.torlanix.extra.newloginbase.createRegister";
            case 630:
                return "com.torlanix.extra.newloginbase.getFBRegisterStatus";
            case 631:
                return "com.torlanix.extra.newloginbase.register";
            default:
                return "com.torlanix.extra.newloginbase.fbLogin";
        }
    }

    @Override
    public final void onRequestConnectionError(Request request, int statusCode) {
        // Called even for a request that is not pending, before the remove that decides whether
        // the toast appears.
        this.loadingView.onSecondaryAction();
        if (this.pendingRequests.remove(request)) {
            Toast.makeText(this.context.getApplicationContext(), this.context.getText(R.string.network_error),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onRequestDataError(Request request) {
        this.loadingView.onSecondaryAction();
        if (this.pendingRequests.remove(request)) {
            Toast.makeText(this.context.getApplicationContext(), this.context.getText(R.string.data_error),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The custom result bundle is ignored; the answer is handled exactly as a data error.
     */
    @Override
    public final void onRequestCustomError(Request request, Bundle resultData) {
        onRequestDataError(request);
    }
}
