/*
 * On click, sends a login-completed tracking event, hides the soft keyboard and passes the owner's
 * cell phone, the typed password and the reset-flow flag to the owner's presenter through
 * onResult.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class LoginCompleteClickListener implements View.OnClickListener {

    private PasswordInputFragment owner;

    LoginCompleteClickListener(PasswordInputFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        PasswordInputFragment.getGaTracker().tracker.sendEvent(owner.getString(AppResources.LoginStringResources.ga_event_category_login_reg),
                owner.getString(AppResources.LoginStringResources.ga_event_action_btn),
                owner.getString(AppResources.LoginStringResources.ga_label_login_completed));

        Context context = owner.activity;
        View view = owner.passwordView;
        // Hiding the keyboard needs a window token, which is taken from the password view.
        InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        String password = owner.passwordView.editText.getText().toString();

        owner.presenter.onResult(this.owner.cellPhone, password, this.owner.flowFromReset);
    }
}
