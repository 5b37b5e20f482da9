/*
 * Shares a link through the Facebook SDK: callers fill the public linkContentBuilder, then call
 * share(). The share dialog is used whenever it can show link content. Otherwise the link is
 * posted directly, but only if a current profile exists and the access token holds
 * publish_actions. In any other case nothing happens.
 */
package app.ui;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.share.ShareApi;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public final class FacebookShareHelper {
	public ShareLinkContent.Builder linkContentBuilder;

	public FacebookShareHelper(Activity activity) {
		shareDialog = new ShareDialog(activity);
		linkContentBuilder = new ShareLinkContent.Builder();
	}

	public FacebookShareHelper(BaseActivity baseToolbarFragment) {
		shareDialog = new ShareDialog(baseToolbarFragment);
		linkContentBuilder = new ShareLinkContent.Builder();
	}

	public final void share() {
		Profile profile = Profile.getCurrentProfile();
		ShareLinkContent shareLinkContent = linkContentBuilder.build();

		if (ShareDialog.canShow(ShareLinkContent.class)) {
			shareDialog.show(shareLinkContent);
		} else if (profile != null && AccessToken.getCurrentAccessToken() != null && AccessToken
				.getCurrentAccessToken()
				.getPermissions()
				.contains("publish_actions")) {
			ShareApi.share(shareLinkContent, callbackManager);
		}
	}

	private FacebookCallbackAdapter callbackManager = new FacebookCallbackAdapter(this);
	private ShareDialog shareDialog;
}
