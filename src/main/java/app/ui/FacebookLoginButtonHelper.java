/*
 * Supplies the Facebook variant of the next-step login button. getMaxRetries returns a drawable
 * resource id rather than a count, and the title comes from a string resource.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

public final class FacebookLoginButtonHelper extends NextStepLoginButton {

    public FacebookLoginButtonHelper(FragmentActivity activity)
    {
        super(activity);
    }

    @Override
    public final int getMaxRetries () {
        return R.drawable.bg_facebook_login_btn;
    }

    @Override
    public final String getTitle ()
    {
        return context.getString(R.string.login_fb_checksum_completed);
    }

}
