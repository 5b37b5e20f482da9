/*
 * Login button variant built on a FragmentActivity; its title is read from the string resources
 * through the context held by the base class.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

public final class FacebookLoginButtonHelper2 extends NextStepLoginButton {
    public FacebookLoginButtonHelper2(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final int getMaxRetries() {
        return R.drawable.bg_login_app_btn;
    }

    @Override
    public final String getTitle() {
        return this.context.getString(R.string.login_fb_checksum_completed);
    }
}
