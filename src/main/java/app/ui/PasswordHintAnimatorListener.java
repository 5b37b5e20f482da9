package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Shows the password-hint dialog once the animation it is attached to has finished.
 */
final class PasswordHintAnimatorListener extends AnimatorListenerAdapter {

    private LoginPasswordFragment host;

    PasswordHintAnimatorListener(LoginPasswordFragment host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The hint text is used as the dialog message; the title passed to showMessageDialog is an
        // empty string.
        String description = host.activity.getString(AppResources.LoginStringResources.login_password_input_password_hint);
        // Confirm is wired to OwnerDismissClickListener; cancel gets a null listener.
        CdnConfig.showMessageDialog(host.activity, "", description,
                host.activity.getString(AppResources.LoginStringResources.login_process_confirm), new OwnerDismissClickListener(this),
                host.activity.getString(AppResources.LoginStringResources.login_process_cancel), null, null);
    }
}
