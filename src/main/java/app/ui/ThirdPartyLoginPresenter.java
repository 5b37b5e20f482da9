/*
 * Sends third-party login requests through sendRequest, clearing member data first and tracking
 * each one. When a tracked request finishes, type 12001 results are matched against coupon request
 * keys and passed to the third-party callback, and type 12002 results either continue registration
 * through the helper or go to the login callback. The two callbacks are public fields set by the
 * owner; while one is null, its results are stored but not dispatched. On errors the loading view
 * is hidden and a toast is shown for tracked requests.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;

import java.util.ArrayList;

public final class ThirdPartyLoginPresenter implements RequestManager.RequestListener, RequestSender {
    private MemberDataRequestListener helper;
    public ThirdPartyLoginPresenter.LoginCallback loginCallback;
    public ThirdPartyLoginPresenter.ThirdPartyCallback callback;
    /**
     * Latest parsed results are kept in fields and overwritten by each new finish.
     */
    private LoginThirdPartyReturnCode thirdPartyResult;
    private LoginReturnCode loginResult;
    public ActionCallback2 loadingView;
    private Context context;
    public DataRequestManager requestManager;
    public ArrayList<Request> pendingRequests;

    public ThirdPartyLoginPresenter(FragmentActivity activity, LoginFragment fragment) {
        this.context = activity;
        this.loadingView = fragment;
        this.requestManager = DataRequestManager.getInstance(activity);
        this.pendingRequests = new ArrayList();
        this.helper = new MemberDataRequestListener(activity, fragment);
    }

    @Override
    public final void onRequestFinished(Request request, Bundle resultData) {
        // Removal before dispatch means a repeated finish for one request is handled at most once.
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);
            switch(request.getRequestType()) {
                case 12001:
                    this.thirdPartyResult = (LoginThirdPartyReturnCode)resultData.getParcelable("com.torlanix.extra.thirdparty.register.with.token");
                    if(this.callback != null) {
                        String returnCode = this.thirdPartyResult.getReturnCode();
                        // Login and register successes also need non-null data; bind-required and
                        // failure are dispatched without that check, and the first match returns.
                        if(CouponRequestKeys.LOGIN.equals(returnCode) && this.thirdPartyResult.getData() != null) {
                            this.callback.onLoginSuccess(this.thirdPartyResult);
                            return;
                        }

                        if(CouponRequestKeys.REGISTER.equals(returnCode) && this.thirdPartyResult.getData() != null) {
                            this.callback.onRegisterSuccess(this.thirdPartyResult);
                            return;
                        }

                        if(CouponRequestKeys.BIND_REQUIRED.equals(returnCode)) {
                            this.callback.onBindRequired(this.thirdPartyResult);
                            return;
                        }

                        if(CouponRequestKeys.FAILURE.equals(returnCode)) {
                            this.callback.onFailure(this.thirdPartyResult);
                            return;
                        }
                    }
                    break;
                case 12002:
                    this.loginResult = (LoginReturnCode)resultData.getParcelable("com.torlanix.extra.thirdparty.login.member");
                    if(this.loginCallback != null) {
                        String returnCode = this.loginResult.ReturnCode;
                        // API_CODE_LOGIN hands off to the helper rather than to loginCallback;
                        // API_CODE_CHECK goes to loginCallback; other codes do nothing.
                        if(ThirdPartyLoginOperation.API_CODE_LOGIN.equals(returnCode)){
                            this.helper.handleRegistration(LoginType2.ThirdParty);
                            return;
                        }
                        if(ThirdPartyLoginOperation.API_CODE_CHECK.equals(returnCode)) {
                            this.loginCallback.onLoginSuccess(this.loginResult);
                        }
                    }
                    break;
                default:
                    return;
            }
        }

    }

    @Override
    public final void onRequestConnectionError(Request request, int statusCode) {
        new Throwable().getStackTrace();
        // Loading is hidden for any request, tracked or not; the toast below is shown only for
        // tracked ones.
        this.loadingView.onSecondaryAction();
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);
            Context context = this.context;
            CharSequence text = context.getText(R.string.network_error);
            int duration = Toast.LENGTH_LONG;
            Toast.makeText(context.getApplicationContext(), text, duration).show();
        }

    }

    @Override
    public final void onRequestDataError(Request request) {
        new Throwable().getStackTrace();
        this.loadingView.onSecondaryAction();
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);
            Context context = this.context;
            CharSequence text = context.getText(R.string.data_error);
            int duration = Toast.LENGTH_LONG;
            Toast.makeText(context.getApplicationContext(), text, duration).show();
        }

    }

    @Override
    public final void onRequestCustomError(Request request, Bundle resultData) {
        new Throwable().getStackTrace();
        // Custom errors share the data-error text; resultData is not read.
        this.loadingView.onSecondaryAction();
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);
            Context context = this.context;
            CharSequence text = context.getText(R.string.data_error);
            int duration = Toast.LENGTH_LONG;
            Toast.makeText(context.getApplicationContext(), text, duration).show();
        }

    }

    @Override
    public final void sendRequest(Request request) {
        // Member data is cleared before execution so cached member data does not outlive a new
        // login attempt.
        AppStateHolder holder = AppStateHolder.getInstance();
        if (holder.state != null) {
            holder.state.clearMemberData();
        }

        this.requestManager.execute(request, this);
        this.pendingRequests.add(request);
    }

    public interface LoginCallback {
        void onLoginSuccess(LoginReturnCode result);
    }

    /**
     * Results of a third-party login: one method for each outcome handled above, plus onCancel,
     * which this class never calls.
     */
    public interface ThirdPartyCallback {
        void onFailure(LoginThirdPartyReturnCode returnCode);


        void onCancel();


        void onBindRequired(LoginThirdPartyReturnCode returnCode);


        void onLoginSuccess(LoginThirdPartyReturnCode result);


        void onRegisterSuccess(LoginThirdPartyReturnCode result);
    }
}
