/*
 * Dialog button handler that opens HomeActivity with a URI built from the MyECoupon target name.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class ECouponClickListener
	implements DialogInterface.OnClickListener {
	private ECouponDetailFragment activityHolder;


	ECouponClickListener(ECouponDetailFragment host) {
		activityHolder = host;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		String targetName = NotifyTargetType.MyECoupon.name();
		String path = String.format("%s://%s/ref/%d/%s",
				"http",
				StringDecoder.getSecondValue(),
				Integer.valueOf(2255),
				targetName);
	    Activity host = activityHolder.getActivity();
	    Intent intent = new Intent();
	    // If HomeActivity is already in the task, the activities above it are closed.
	    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setData(Uri.parse(path));
		intent.setClass(host, HomeActivity.class);
	    host.startActivity(intent);
	}
}
