/*
 * On click, opens the URL from ApiConfig.getECouponHowToUseUrlNew in a BaseWebFragment: the URL
 * goes into the arguments under the url extra key, and the redirect builder navigates from the
 * fragment's activity.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

final class OpenUrlClickListener implements View.OnClickListener {
	private ECouponDetailFragment fragment;

	OpenUrlClickListener(ECouponDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		FragmentActivity activity = fragment.getActivity();
		String url = ApiConfig.getECouponHowToUseUrlNew();

		Bundle arguments = new Bundle();
		arguments.putString("com.torlanix.extra.url", url);

		ContentRedirectBuilder builder = ContentRedirectBuilder.create(BaseWebFragment.class);
		builder.arguments = arguments;
		builder.navigate(activity);
	}
}
