/*
 * Drives the reset-password flow between a LoginPasswordView and DataDroid requests. openSection
 * sends a reset request of type 636, and codes API3151 or API3154 lead to a verification request
 * of type 623, whose result sets the view's buttons. openLink sends a request of type 629 with the
 * entered password, and API3091 there hands off to MemberDataRequestListener for registration.
 * Each request is tracked in pendingRequests, and callbacks ignore requests not in that list. Each
 * send first clears member data on the shared AppStateHolder state.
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

public final class ResetPasswordPresenter implements PageNavigator, RequestManager.RequestListener, RequestSender {
    /**
     * In openPage, an attempt count at or above this value dismisses the view instead of showing
     * the message.
     */
    private final int MAX_ATTEMPTS;
    private final String verifyType;
    private Context context;
    /**
     * Set to true by openSection and to false by openLink, then passed to setButtonState when a
     * type 623 result arrives.
     */
    private boolean resending;
    private DataRequestManager requestManager;
    private ArrayList<Request> pendingRequests;
    private MemberDataRequestListener navigator;
    private LoginPasswordView view;
    /**
     * Set when API3154 comes back for a reset request. Nothing in this class clears it, so later
     * button states keep it.
     */
    private boolean verifyFlag;

    public ResetPasswordPresenter(FragmentActivity activity, LoginPasswordFragment dialogOwner) {
        this.MAX_ATTEMPTS = 5;
        this.verifyType = "ResetPassword";
        this.context = activity;
        this.view = dialogOwner;
        this.requestManager = DataRequestManager.getInstance(activity);
        this.pendingRequests = new ArrayList();
        this.navigator = new MemberDataRequestListener(activity, dialogOwner);
    }

    @Override
    public final void openLink(String cellPhone, String password) {
        Request request;
        String appver;
        int shop_id = -1;
        // The primary action runs before the password is checked. A blank password undoes it with
        // the secondary action, shows progress and returns without sending anything.
        this.view.onPrimaryAction();
        this.resending = false;
        // A null, empty or whitespace-only password, such as "  ", counts as blank.
        boolean blank = password == null || "".equals(password.trim()) ? true : false;
        if (blank) {
            this.view.onSecondaryAction();
            this.view.showProgress();
            return;
        }
        // The shop id is 2255 whenever app state exists, otherwise -1. appVer is the state's
        // description, or null when there is no state.
        AppStateHolder appStateHolder = AppStateHolder.getInstance();
        if (appStateHolder.state != null) {
            shop_id = 2255;
        }
        appStateHolder = AppStateHolder.getInstance();
        if (appStateHolder.state != null) {
            appver = appStateHolder.state.getDescription();
        } else {
            appver = null;
        }
        request = new Request(629);
        request.setMemoryCacheEnabled(true);
        request.put("cellPhone", cellPhone);
        request.put("shopId", String.valueOf(shop_id));
        request.put("password", password);
        request.put("source", "AndroidApp");
        request.put("device", "Mobile");
        request.put("appVer", appver);
        AppStateHolder appStateHolder1 = AppStateHolder.getInstance();
        if (appStateHolder1.state != null) {
            appStateHolder1.state.clearMemberData();
        }

        // The request is added to pendingRequests right after execute. The callbacks only handle
        // requests found in that list.
        this.requestManager.execute(request, this);
        this.pendingRequests.add(request);
    }

    @Override
    public final void openSection(String cellPhone) {
        Request request;
        this.view.onPrimaryAction();
        this.resending = true;
        int shop_id = -1;
        AppStateHolder appStateHolder = AppStateHolder.getInstance();
        if (appStateHolder.state != null) {
            shop_id = 2255;
        }
        request = new Request(636);
        request.setMemoryCacheEnabled(true);
        request.put("cellPhone", cellPhone);
        request.put("shopId", String.valueOf(shop_id));
        AppStateHolder appStateHolder1 = AppStateHolder.getInstance();
        if (appStateHolder1.state != null) {
            appStateHolder1.state.clearMemberData();
        }

        this.requestManager.execute(request, this);
        this.pendingRequests.add(request);
    }

    @Override
    public final void openPage(int attempt, String message) {
        this.view.onSecondaryAction();
        // For example, attempt 4 shows the message and attempt 5 dismisses the view.
        if (attempt >= this.MAX_ATTEMPTS) {
            this.view.dismiss();
        } else {
            this.view.showMessage(message);
        }
    }

    @Override
    public final void onRequestFinished(Request request, Bundle bundle) {
        Request verifyRequest;
        // The request is removed before it is handled, so a repeated callback for the same request
        // is ignored.
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);

            switch (request.getRequestType()) {
                case 623:
                    if (bundle != null) {
                        LoginReturnCode returnCode = (LoginReturnCode) bundle.getParcelable("com.torlanix.extra.newloginbase.getPhoneDialVerifyStatus");
                        if (returnCode != null) {
                            this.view.onSecondaryAction();
                            // API3041 and API3042 both set the buttons from resending and
                            // verifyFlag, and API3049 shows the server message. Any other code
                            // only runs the secondary action.
                            if ("API3041".equals(returnCode.ReturnCode)) {
                                this.view.setButtonState(this.resending, this.verifyFlag);
                            } else if ("API3042".equals(returnCode.ReturnCode)) {
                                this.view.setButtonState(this.resending, this.verifyFlag);
                            } else if ("API3049".equals(returnCode.ReturnCode)) {
                                this.view.showError(returnCode.Message);
                            }
                        }

                    }

                    break;
                case 629:
                    new Throwable().getStackTrace();
                    if (bundle != null) {
                        LoginReturnCode returnCode = (LoginReturnCode) bundle.getParcelable("com.torlanix.extra.newloginbase.login");
                        if (returnCode != null) {
                            // API3091 hands off to registration through the navigator, API3092
                            // shows the server message as a toast, and API3099 only runs the
                            // secondary action. Other codes leave the view as it is.
                            if ("API3091".equals(returnCode.ReturnCode)) {
                                this.view.onSecondaryAction();
                                this.view.onPrimaryAction();
                                this.navigator.handleRegistration(LoginType2.TorlaNixLogin);
                            } else if ("API3092".equals(returnCode.ReturnCode)) {
                                String enterVerifyCode = returnCode.Message;
                                this.view.onSecondaryAction();
                                this.view.showToast(enterVerifyCode);
                            } else if ("API3099".equals(returnCode.ReturnCode)) {
                                this.view.onSecondaryAction();
                            }
                        }

                    }

                    break;
                case 636:
                    if (bundle != null) {
                        LoginReturnCode returnCode = (LoginReturnCode) bundle.getParcelable("com.torlanix.extra.newloginbase.resetPassword");
                        if (returnCode != null) {
                            // API3151 and API3154 both send a verification request of type
                            // "ResetPassword", whose result comes back in case 623. API3154 sets
                            // verifyFlag first, so the button state reflects it. API3159 shows the
                            // error message.
                            if ("API3151".equals(returnCode.ReturnCode)) {
                                verifyRequest = new Request(623);
                                verifyRequest.setMemoryCacheEnabled(true);
                                verifyRequest.put("verifyType", "ResetPassword");
                                AppStateHolder appStateHolder = AppStateHolder.getInstance();
                                if (appStateHolder.state != null) {
                                    appStateHolder.state.clearMemberData();
                                }

                                this.requestManager.execute(verifyRequest, this);
                                this.pendingRequests.add(verifyRequest);
                            } else if ("API3154".equals(returnCode.ReturnCode)) {
                                this.verifyFlag = true;
                                verifyRequest = new Request(623);
                                verifyRequest.setMemoryCacheEnabled(true);
                                verifyRequest.put("verifyType", "ResetPassword");
                                AppStateHolder appStateHolder = AppStateHolder.getInstance();
                                if (appStateHolder.state != null) {
                                    appStateHolder.state.clearMemberData();
                                }

                                this.requestManager.execute(verifyRequest, this);
                                this.pendingRequests.add(verifyRequest);
                            } else if ("API3159".equals(returnCode.ReturnCode)) {
                                this.view.onSecondaryAction();
                                this.view.showError(returnCode.Message);
                            }
                        }

                    }

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onRequestConnectionError(Request request, int errorType) {
        // The view gets its secondary action for any failed request, but the toast appears only
        // for a request this presenter still tracks.
        this.view.onSecondaryAction();
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);
            // Duration 1 is Toast.LENGTH_LONG; the application context keeps the toast from
            // holding on to the activity.
            Toast.makeText(this.context.getApplicationContext(), this.context.getText(R.string.network_error), 1).show();
        }
    }

    @Override
    public final void onRequestDataError(Request request) {
        this.view.onSecondaryAction();
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);
            // Data errors and custom errors show the same data-error toast.
            Toast.makeText(this.context.getApplicationContext(), this.context.getText(R.string.data_error), 1).show();
        }
    }

    @Override
    public final void onRequestCustomError(Request request, Bundle bundle) {
        this.view.onSecondaryAction();
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);
            Toast.makeText(this.context.getApplicationContext(), this.context.getText(R.string.data_error), 1).show();
        }
    }

    @Override
    public final void sendRequest(Request request) {
        AppStateHolder appStateHolder = AppStateHolder.getInstance();
        if (appStateHolder.state != null) {
            appStateHolder.state.clearMemberData();
        }

        this.requestManager.execute(request, this);
        this.pendingRequests.add(request);
    }
}
