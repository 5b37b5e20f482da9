/*
 * Sends phone verification status requests and turns their results into calls on a
 * LoginResultView. onResult and sendRequest both clear cached member data, execute through
 * DataRequestManager and record the request in pendingRequests. onRequestFinished acts only on
 * recorded requests. A type 623 response first calls onSecondaryAction, then shows a warning,
 * shows progress or navigates, depending on its return code. Errors on recorded requests show a
 * toast.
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
 * Presenter implementation to communicate with verify phone data.
 */
public final class PhoneVerifyPresenter implements StringCallback, RequestSender, RequestManager.RequestListener {

    /**
     * The view used by this Presenter.
     */
    private LoginResultView view;

    /**
     * Context used to show the error toasts.
     */
    private Context context;

    /**
     * Our data request manager to communicate with the rest of the app.
     */
    private DataRequestManager requestManager;

    /**
     * Holds current pending requests.
     */
    private ArrayList<Request> pendingRequests;

    /**
     * Instantiates a new presenter.
     *
     * @param context the context
     * @param view    the view
     */
    public PhoneVerifyPresenter(FragmentActivity context, LoginResultView view) {
        this.view = view;
        this.context = context;
        this.view = view;
        this.requestManager = DataRequestManager.getInstance(context);
        this.pendingRequests = new ArrayList<>();
    }

    /**
     * check phone verify status.
     */
    @Override
    public final void onResult(String verifyType) {
        // Type 623 carries the chosen verify type as its only parameter.
        Request manager = new Request(623);
        manager.setMemoryCacheEnabled(true);
        manager.put("verifyType", verifyType);
        AppStateHolder appStateHolder = AppStateHolder.getInstance();

        // Clearing happens before execution, so member data is gone even when the request later
        // fails.
        if (appStateHolder.state != null) {
            appStateHolder.state.clearMemberData();
        }

        this.requestManager.execute(manager, this);
        this.pendingRequests.add(manager);
    }

    @Override
    public final void onRequestFinished(Request request, Bundle resultData) {
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);
            switch (request.getRequestType()) {
            case 623:
                // Called for every 623 response before the code is read, including a null or
                // unrecognized code.
                this.view.onSecondaryAction();
                LoginReturnCode returnCode = (LoginReturnCode) resultData.getParcelable("com.torlanix.extra.newloginbase.getPhoneDialVerifyStatus");

                if (returnCode != null) {
                    // Example: "API3041" shows Data as a warning; "API3042" shows progress;
                    // "API3049" shows progress and navigates using Message; any other code does
                    // nothing more.
                    if ("API3041".equals(returnCode.ReturnCode)) {
                        this.view.showWarning(returnCode.Data);
                        break;
                    } else if ("API3042".equals(returnCode.ReturnCode)) {
                        this.view.showProgress();
                    } else if("API3049".equals(returnCode.ReturnCode)){
                        this.view.showProgress();
                        this.view.navigateTo(returnCode.Message);
                    }
                }
                break;
            default:
                break;
            }
        }
    }

    @Override
    public final void sendRequest(Request request) {
        // Same clearing as in onResult, for requests built by the caller; this presenter then
        // receives their callbacks.
        AppStateHolder appStateHolder = AppStateHolder.getInstance();

        if (appStateHolder.state != null) {
            appStateHolder.state.clearMemberData();
        }

        this.requestManager.execute(request, this);
        this.pendingRequests.add(request);
    }

    @Override
    public final void onRequestConnectionError(Request request, int statusCode) {
        // The progress is hidden even for requests this presenter did not send; the toast shows only
        // for its own.
        this.view.onSecondaryAction();
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);
            Toast.makeText(this.context.getApplicationContext(), this.context.getText(R.string.network_error),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onRequestDataError(Request request) {
        // Data errors and custom errors both show the data-error toast, and only for recorded
        // requests.
        this.view.onSecondaryAction();
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);
            Toast.makeText(this.context.getApplicationContext(), this.context.getText(R.string.data_error),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onRequestCustomError(Request request, Bundle resultData) {
        this.view.onSecondaryAction();
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);
            Toast.makeText(this.context.getApplicationContext(), this.context.getText(R.string.data_error),
                    Toast.LENGTH_LONG).show();
        }
    }
}
