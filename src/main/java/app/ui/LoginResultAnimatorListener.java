/*
 * When the animation ends, shows the login return code's Message through the owning
 * ChangePasswordFragment's showAlert, so the alert waits until the animation has finished.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torlanix.data.model.login.LoginReturnCode;

final class LoginResultAnimatorListener extends AnimatorListenerAdapter {

    private ChangePasswordFragment owner;
    private LoginReturnCode code;

    LoginResultAnimatorListener(ChangePasswordFragment owner, LoginReturnCode code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.owner.showAlert(this.code.Message);
    }

}
