/*
 * When run, requests VIP info with the fixed arguments 2255 and false. It sends the result to a
 * VipMemberCallback built with this runnable, which holds the welcome activity.
 */
package app.ui;

import com.torlanix.WelcomePageActivity;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public final class LoadWelcomeRunnable implements Runnable {
	@Override
	public final void run() {
		CompositeSubscription subscription = new CompositeSubscription();
		subscription.add(
				TorlaNixApiClient.getVipInfo(2255, false).subscribe(new VipMemberCallback(this)));
	}

	public LoadWelcomeRunnable(WelcomePageActivity activity) {
		this.activity = activity;
	}

	final WelcomePageActivity activity;
}
