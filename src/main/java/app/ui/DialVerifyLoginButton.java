/*
 * Supplies the dial-verify login button's label, icon and background through ResponseInfo.
 * getLength hands back the icon drawable id and getMaxRetries the background drawable id, and the
 * label is resolved from the activity passed in.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

public final class DialVerifyLoginButton implements ResponseInfo {
	private Context context;
    public DialVerifyLoginButton(FragmentActivity context) {
    	this.context = context;
    }
    @Override
    public final String getTitle() {
    	return context.getString(AppResources.LoginStringResources.login_checksum_dial_verify);
    }
	@Override
	public final int getLength() {
		return AppResources.LoginDrawableResources.icon_login_call;
	}

	@Override
	public final int getMaxRetries() {
		return AppResources.LoginDrawableResources.bg_login_dial_verify_btn;
	}

}
