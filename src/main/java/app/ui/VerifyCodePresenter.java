/*
 * Sends the verify-code screen's requests and routes each answer to the view. Both send methods
 * call view.onPrimaryAction, have the factory build the request and pass it to sendRequest.
 * sendRequest clears any member data held in AppStateHolder, executes the request through
 * DataRequestManager with this presenter as listener, and records it as pending. Each callback
 * first removes the request from the pending list. onRequestFinished then reads the result Bundle
 * under a key chosen by request type, and picks a view call, or a registration through
 * MemberDataRequestListener, by type and return code.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.login.LoginReturnCode;

import java.util.ArrayList;

/**
 * Presenter of the verify-code screen: sends the code check, the code resend or the dial check
 * that its factory builds for the flow (phone, Facebook or third party), and turns each return
 * code into a view call.
 */
public final class VerifyCodePresenter implements RequestManager.RequestListener, RequestSender {
    private Context context;
    private LoginResultView view;
    private RequestFactory2 requestFactory;
    private DataRequestManager requestManager;
    /**
     * Requests this presenter sent and has not yet handled. Removing a request on its first
     * callback makes each answer count once.
     */
    private ArrayList<Request> pendingRequests;
    private MemberDataRequestListener helper;

    public VerifyCodePresenter(FragmentActivity activity, LoginResultView view, RequestFactory2 requestFactory) {
        this.context = activity;
        this.view = view;
        this.requestFactory = requestFactory;
        this.requestManager = DataRequestManager.getInstance(activity);
        this.pendingRequests = new ArrayList<>();
        this.helper = new MemberDataRequestListener(activity, view);
    }

    public final void sendVerifyCode(String cellPhone, String code, String verifyType) {
        this.view.onPrimaryAction();
        // The factory takes the verify type before the code, the reverse of this method's
        // parameter order.
        sendRequest(this.requestFactory.createRequest(cellPhone, verifyType, code));
    }

    /**
     * Resends the code, or asks whether the phone has dialled, as the factory builds it.
     */
    public final void sendVerify(String cellPhone, String verifyType) {
        this.view.onPrimaryAction();
        // A null code is passed; what request that yields is up to the factory.
        sendRequest(this.requestFactory.createRequest(cellPhone, verifyType, null));
    }

    @Override
    public final void sendRequest(Request request) {
        AppStateHolder holder = AppStateHolder.getInstance();
        // Member data is cleared only when a state object exists.
        if (holder.state != null) {
            holder.state.clearMemberData();
        }
        this.requestManager.execute(request, this);
        this.pendingRequests.add(request);
    }

    @Override
    public final void onRequestFinished(Request request, Bundle resultData) {
        // An unknown or already handled request is dropped before onSecondaryAction, so its result
        // shows nothing.
        if (!this.pendingRequests.remove(request)) {
            return;
        }
        this.view.onSecondaryAction();
        String code;
        String message;
        // Request 641 is answered as a plain ReturnCode under its own key. Every other type is
        // answered as a LoginReturnCode under the key resultKey gives.
        if (request.getRequestType() == 641) {
            ReturnCode result = resultData.getParcelable("com.torlanix.extra.newloginbase.thirdpartyConfirmVerifyCode");
            // With no parcelled result, the view has had onSecondaryAction but gets no message.
            if (result == null) {
                return;
            }
            code = result.ReturnCode;
            message = result.Message;
        } else {
            LoginReturnCode result = resultData.getParcelable(resultKey(request.getRequestType()));
            if (result == null) {
                return;
            }
            code = result.ReturnCode;
            message = result.Message;
        }
        // For example, request 625 answered with API3053 opens a dialog with the server's message,
        // and an unlisted code on it shows as an error.
        switch (request.getRequestType()) {
            case 624:
                // The code was sent again, so the resend waits out its countdown; past the SMS
                // limit only the call verification is left.
                if ("API3031".equals(code)) {
                    this.view.clearInput();
                } else if ("API3032".equals(code)) {
                    this.view.showInfo(message);
                } else {
                    this.view.showError(message);
                }
                break;
            case 625:
            case 627:
                // A verified phone goes on to set its password.
                if ("API3051".equals(code) || "API3071".equals(code)) {
                    this.view.finishView();
                } else if ("API3052".equals(code)) {
                    this.view.showToast(message);
                } else if ("API3053".equals(code)) {
                    this.view.showDialog(message);
                } else if ("API3072".equals(code)) {
                    this.view.showTitle(message);
                } else {
                    this.view.showError(message);
                }
                break;
            case 632:
            case 634:
                // A verified Facebook member is registered and logged in.
                if ("API3121".equals(code) || "API3131".equals(code)) {
                    this.view.navigateTo(message);
                    this.helper.handleRegistration(LoginType2.FacebookRegist);
                } else if ("API3122".equals(code)) {
                    this.view.showToast(message);
                } else if ("API3132".equals(code)) {
                    this.view.showTitle(message);
                } else {
                    this.view.showPrompt(message);
                }
                break;
            case 641:
            case 642:
                // Either of the first two constants registers the member as ThirdParty. The next
                // two each pick a view call, and any other code shows a prompt.
                if (ThirdPartyConfirmOperation.apiCodeSendVerifyCode.equals(code)
                        || CellPhoneVerifyOperation.REQUEST_ID_SEND_CODE.equals(code)) {
                    this.helper.handleRegistration(LoginType2.ThirdParty);
                } else if (ThirdPartyConfirmOperation.apiCodeCheckVerifyCode.equals(code)) {
                    this.view.showToast(message);
                } else if (CellPhoneVerifyOperation.REQUEST_ID_VERIFY_CODE.equals(code)) {
                    this.view.showTitle(message);
                } else {
                    this.view.showPrompt(message);
                }
                break;
            // Other request types end here after onSecondaryAction, with no view message.
            default:
                break;
        }
    }

    /**
     * Maps a request type to the Bundle key its result is stored under. 642 and any unlisted type
     * fall to the default key.
     */
    private static String resultKey(int requestType) {
        switch (requestType) {
            case 624:
                return "com.torlanix.extra.newloginbase.resendVerifyCode";
            case 625:
                return "com.torlanix.extra.newloginbase.confirmVerifyCode";
            case 627:
                return "com.torlanix.extra.newloginbase.confirmPhoneDialVerify";
            case 632:
                return "com.torlanix.extra.newloginbase.fbConfirmVerifyCode";
            case 634:
                return "com.torlanix.extra.newloginbase.fbConfirmPhoneDialVerify";
            default:
                return "com.torlanix.extra.newloginbase.thirdpartyPhoneDialVerify";
        }
    }

    @Override
    public final void onRequestConnectionError(Request request, int statusCode) {
        // Unlike in onRequestFinished, onSecondaryAction runs here even for a request that is not
        // pending; only the toast depends on the removal.
        this.view.onSecondaryAction();
        if (this.pendingRequests.remove(request)) {
            Toast.makeText(this.context.getApplicationContext(), this.context.getText(R.string.network_error),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onRequestDataError(Request request) {
        this.view.onSecondaryAction();
        if (this.pendingRequests.remove(request)) {
            Toast.makeText(this.context.getApplicationContext(), this.context.getText(R.string.data_error),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onRequestCustomError(Request request, Bundle resultData) {
        // A custom error is reported like a data error, with the same toast and the same
        // pending-list check.
        onRequestDataError(request);
    }
}
