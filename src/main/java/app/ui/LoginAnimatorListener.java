/*
 * When an animation ends, shows a message dialog in the owner fragment's activity with an empty
 * title and the stored message. The confirm button is bound to a DismissDialogClickListener3
 * created with this listener, and the cancel button has no listener.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;

final class LoginAnimatorListener extends AnimatorListenerAdapter {

    private String message;
    private PasswordInputFragment owner;

    LoginAnimatorListener(PasswordInputFragment owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        Context context = this.owner.activity;
        String object = this.message;
        DismissDialogClickListener3 listener = new DismissDialogClickListener3(this);
        CdnConfig.showMessageDialog(context, "", object, context.getString(AppResources.LoginStringResources.login_process_confirm), listener, context.getString(AppResources.LoginStringResources.login_process_cancel), null, null);
    }
}
