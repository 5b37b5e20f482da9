/*
 * Click handler that returns to HomeActivity and then opens reward point details for the
 * fragment's activity. It first starts HomeActivity, then sends a content redirect to
 * RewardPointDetailFragment. The redirect uses fade-in and hold-out animations and a bundle
 * selecting tab 0 and the fragment's activityId.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

final class RewardPointClickListener2 implements View.OnClickListener {

    private BeaconLocationFragment fragment;

    RewardPointClickListener2(BeaconLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Context activity = this.fragment.getActivity();
        Intent intent = new Intent(activity, HomeActivity.class);
        // CLEAR_TOP brings an existing HomeActivity forward and finishes the activities above
        // it before the redirect starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        FragmentActivity context = this.fragment.getActivity();
        Bundle bundle = new Bundle();
        // The id is read from the fragment at click time, so the current activityId is sent.
        bundle.putInt("rewardpointFragment.tab.key", 0);
        bundle.putInt("rewardpoint.activity.id", this.fragment.activityId);
        ContentRedirectBuilder builder = new ContentRedirectBuilder();
        builder.targetClass = RewardPointDetailFragment.class;
        builder.action = "com.torlanix.CONTENT_REDIRECT";
        builder.enterAnim = R.anim.fade_in;
        builder.exitAnim = R.anim.hold_out;
        builder.arguments = bundle;
        builder.navigate(context);
    }
}
