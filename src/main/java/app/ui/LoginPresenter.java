/*
 * A login presenter that validates the password and builds a datadroid request for registration or
 * login. It clears cached member data before each request and tracks every request it sends in
 * pendingRequests. Only tracked requests are handled when results arrive. Return codes are routed
 * either to the helper, which continues registration, or to the fragment callback's title,
 * subtitle, message or error display. Every error path hides loading through onSecondaryAction,
 * and a toast is shown only for tracked requests.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LoginPresenter implements BooleanResultCallback, RequestSender,
                                             RequestManager.RequestListener {
    private CategoryView callback;
    private Context context;
    private DataRequestManager requestManager;
    private ArrayList<Request> pendingRequests;
    private MemberDataRequestListener helper;

    /**
     * The same fragment serves as the callback and backs the helper, so both report to one screen.
     */
    public LoginPresenter(FragmentActivity activity, PasswordInputFragment fragment) {
        this.context = activity;
        this.callback = fragment;
        this.requestManager = DataRequestManager.getInstance(activity);
        this.pendingRequests = new ArrayList();
        this.helper = new MemberDataRequestListener(activity, fragment);
    }



    @Override
    public final void onResult(String phone, String pwd, boolean register) {
        // Accepts 6 to 20 ASCII digits or letters for the whole string, e.g. "abc123" passes while
        // "abc12" (too short) and "abc 123" (space) fail.
        Pattern pattern = Pattern.compile("[\\u0030-\\u0039\\u0041-\\u005A\\u0061-\\u007A]{6,20}");
        Matcher matcher = pattern.matcher(pwd);
        if(matcher.matches()) {
            // Primary action runs before the request is sent, so the screen reacts while waiting.
            this.callback.onPrimaryAction();
            // A true register flag sends type 637; false sends type 628. Both carry the same
            // fields.
            if(register){
                // shopId is 2255 while app state exists and -1 otherwise; appVer is null when
                // there is no state.
                int shopId = AppStateHolder.getInstance().state != null ? 2255 : -1;
                AppStateHolder versionHolder = AppStateHolder.getInstance();
                String appVersion = versionHolder.state != null ? versionHolder.state.getDescription() : null;
                Request request = new Request(637);
                request.setMemoryCacheEnabled(true);
                request.put("cellPhone", phone);
                request.put("shopId", String.valueOf(shopId));
                request.put("password", pwd);
                request.put("source", "AndroidApp");
                request.put("device", "Mobile");
                request.put("appVer", appVersion);
                AppStateHolder sessionHolder = AppStateHolder.getInstance();
                if(sessionHolder.state != null) {
                    // Member data is cleared before execution, so cached member info from a prior
                    // session is gone before the new result arrives.
                    sessionHolder.state.clearMemberData();
                }
                this.requestManager.execute(request, this);
                // Tracking the request lets onRequestFinished and the error handlers ignore
                // results for requests this presenter did not send.
                this.pendingRequests.add(request);
            }else{
                int shopId = AppStateHolder.getInstance().state != null ? 2255 : -1;
                AppStateHolder versionHolder = AppStateHolder.getInstance();
                String appVersion = versionHolder.state != null ? versionHolder.state.getDescription() : null;
                Request request = new Request(628);
                request.setMemoryCacheEnabled(true);
                request.put("cellPhone", phone);
                request.put("shopId", String.valueOf(shopId));
                request.put("password", pwd);
                request.put("source", "AndroidApp");
                request.put("device", "Mobile");
                request.put("appVer", appVersion);
                AppStateHolder sessionHolder = AppStateHolder.getInstance();
                if(sessionHolder.state != null) {
                    sessionHolder.state.clearMemberData();
                }
                this.requestManager.execute(request, this);
                this.pendingRequests.add(request);
            }
        } else {
            // A password that fails the pattern sends no request and only shows the error text as
            // the title.
            this.callback.showTitle(this.context.getResources().getString(R.string.login_setting_passwd_error));
        }

    }

    @Override
    public final void sendRequest(Request request) {
        AppStateHolder holder = AppStateHolder.getInstance();
        if(holder.state != null) {
            holder.state.clearMemberData();
        }

        this.requestManager.execute(request, this);
        this.pendingRequests.add(request);

    }


    @Override
    public final void onRequestFinished(Request request, Bundle resultData) {
        // Removal happens before dispatch, so a repeated callback for the same request is ignored.
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);
            LoginReturnCode result;

            switch(request.getRequestType()) {
                case 628:
                    // A missing parcelable or an unlisted return code does nothing.
                    if((result = (LoginReturnCode)resultData.getParcelable("com.torlanix.extra.newloginbase.finishRegister")) != null) {
                        if("API3081".equals(result.ReturnCode)) {
                            // API3081 continues as a registration; the other listed codes show the
                            // server message in different places.
                            this.helper.handleRegistration(LoginType2.TorlaNixRegist);
                        } else if ("API3082".equals(result.ReturnCode)) {
                            this.callback.showTitle(result.Message);
                        } else if ("API3083".equals(result.ReturnCode)) {
                            this.callback.showSubtitle(result.Message);
                        } else if ("API3084".equals(result.ReturnCode)) {
                            this.callback.showMessage(result.Message);
                        } else if ("API3089".equals(result.ReturnCode)) {
                            this.callback.showError(result.Message);
                        }
                    }
                    break;
                case 637:
                    // Type 637 results are read under the reset-password key and a success goes on
                    // as a reset.
                    if((result = (LoginReturnCode)resultData.getParcelable("com.torlanix.extra.newloginbase.finishResetPassword")) != null) {
                        if("API3161".equals(result.ReturnCode)) {
                            this.helper.handleRegistration(LoginType2.TorlaNixReset);
                        } else if ("API3162".equals(result.ReturnCode)) {
                            this.callback.showTitle(result.Message);
                        } else if ("API3163".equals(result.ReturnCode)) {
                            this.callback.showMessage(result.Message);
                        } else if ("API3169".equals(result.ReturnCode)) {
                            this.callback.showError(result.Message);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public final void onRequestConnectionError(Request request, int statusCode) {
        // Loading is hidden even for requests this presenter does not track, but the toast is
        // shown only for tracked ones.
        this.callback.onSecondaryAction();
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
        this.callback.onSecondaryAction();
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
        // Custom errors show the same data-error toast as data errors; resultData is not read.
        this.callback.onSecondaryAction();
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);
            Context context = this.context;
            CharSequence text = context.getText(R.string.data_error);
            int duration = Toast.LENGTH_LONG;
            Toast.makeText(context.getApplicationContext(), text, duration).show();
        }

    }
}
