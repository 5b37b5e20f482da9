/*
 * Reacts to Facebook login outcomes for one LoginHostActivity. On success it posts a NewLoginEvent
 * on the default EventBus. Failure and error behave the same way: they call onSecondaryAction on
 * the ActionCallbackHolder service, if one is set, and then show the default login error dialog.
 * On logout it reloads the activity's cookies.
 */
package app.ui;

import com.torlanix.login.models.NewLoginEvent;

import de.greenrobot.event.EventBus;

public final class FacebookLoginListener implements FacebookLoginHelper.LoginListener {

    private LoginHostActivity activity;

    FacebookLoginListener(LoginHostActivity loginHostActivity) {
        activity = loginHostActivity;
    }

    @Override
    public void onLoginSuccess() {
        // Nothing else happens here; handlers subscribed to NewLoginEvent carry on from this
        // point.
        EventBus.getDefault().post(new NewLoginEvent());
    }

    @Override
    public void onLoginFailed() {
        ActionCallbackHolder serviceHolder = ActionCallbackHolder.getInstance();
        // Hides the progress, if one is shown, before the error message is shown.
        if (serviceHolder.service != null) {
            serviceHolder.service.onSecondaryAction();
        }
        LoginHostActivity.showLoginMessageDialog(activity, activity.getString(R.string.login_err_message_default));
    }

    @Override
    public void onLogout() {
        LoginHostActivity.reloadCookies(activity);
    }

    @Override
    public void onLoginError() {
        // Same steps as onLoginFailed: the holder's service is only called when it is not null,
        // and the dialog uses the same default message.
        ActionCallbackHolder serviceHolder = ActionCallbackHolder.getInstance();
        if (serviceHolder.service != null) {
            serviceHolder.service.onSecondaryAction();
        }
        LoginHostActivity.showLoginMessageDialog(activity, activity.getString(R.string.login_err_message_default));
    }
}
