/*
 * Handles the app-profile response for the welcome screen. When the return code equals API0001 and
 * the CDN domain is neither null nor empty, it stores that host in the server config and rebuilds
 * the CDN service. It then marks the token ready and runs launch-intent handling.
 */
package app.ui;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.openapp.AppProfile;
import com.torlanix.retrofit.TorlaNixApiClient;

public final class AppProfileSubscriber extends ErrorSubscriber {

	private WelcomePageActivity activity;

	public AppProfileSubscriber(WelcomePageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onNext(Object object) {

		AppProfile data = (AppProfile) object;
		setCdnDomain(data);
		WelcomePageActivity.setTokenReady(activity, true);
		WelcomePageActivity.handleLaunchIntent(activity);

	}

	private void setCdnDomain(AppProfile data) {
		if (ApiReturnCode.API0001.toString().equals(data.getReturnCode())) {
			String cdnDomain = data.getAppProfileData().getCDNDomain();
			// A null or empty domain leaves the current CDN host and service unchanged.
			if (cdnDomain != null && !"".equals(cdnDomain)) {
				AppContext app = AppContext.getApp();
				AppContext.getServerConfig().setCdnServerHostName(cdnDomain);
				TorlaNixApiClient.setCdnService(
						StoreBusinessHours.createCdnService(AppContext.getServerConfig(), app.apiSession, null));
			}
		}
	}
}
