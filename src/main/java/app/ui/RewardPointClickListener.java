/*
 * Handles clicks on one reward-point row by passing the RewardPointList captured at construction
 * to the select listener. Because the item is captured rather than looked up at click time, a
 * recycled row needs a fresh listener for its new item. A null listener turns the tap into a
 * no-op.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.reward.RewardPointList;

final class RewardPointClickListener implements View.OnClickListener {
    private RewardPointAdapter.RewardViewHolder parentListener;
    private RewardPointAdapter.OnRewardSelectListener listener;
    private RewardPointList rewardPoint;

    RewardPointClickListener(RewardPointAdapter.RewardViewHolder parentListener, RewardPointAdapter.OnRewardSelectListener listener, RewardPointList rewardPoint) {
        this.parentListener = parentListener;
        this.listener = listener;
        this.rewardPoint = rewardPoint;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            listener.onRewardSelected(rewardPoint);
        }
    }
}
