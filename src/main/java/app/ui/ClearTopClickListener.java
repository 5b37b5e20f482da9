/*
 * Dialog button listener that starts HomeActivity from the activity of its
 * RewardPointDetailFragment.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class ClearTopClickListener implements DialogInterface.OnClickListener {
	private RewardPointDetailFragment fragment;
	
	ClearTopClickListener(RewardPointDetailFragment rewardPointDetailFragment) {
		this.fragment = rewardPointDetailFragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Context context = this.fragment.getActivity();
		Intent intent = new Intent(context, HomeActivity.class);
        // setFlags replaces any flags already on the intent; with CLEAR_TOP, if HomeActivity is
        // already in the task, the activities above it are finished instead of a new copy being
        // stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
	}
}
