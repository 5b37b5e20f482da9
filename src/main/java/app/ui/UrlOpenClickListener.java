package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;

public final class UrlOpenClickListener implements DialogInterface.OnClickListener {
	private LoginHostActivity hostFragment;

	UrlOpenClickListener(LoginHostActivity fragment) {
		this.hostFragment = fragment;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The login info page opens in a web fragment, and its URL is passed under the
		// "com.torlanix.extra.url" key.
		LoginHostActivity fragment = this.hostFragment;
		String url = ApiConfig.getLoginInfoUrl();
		Bundle bundle = new Bundle();
		bundle.putString("com.torlanix.extra.url", url);
		ContentRedirectBuilder redirectBuilder = ContentRedirectBuilder.create(BaseWebFragment.class);
		redirectBuilder.arguments = bundle;
		redirectBuilder.navigate(fragment);
	}
}
