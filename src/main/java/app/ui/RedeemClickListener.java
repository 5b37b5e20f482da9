/*
 * Handles clicks on one gift row by passing the gift captured at construction to the redeem
 * listener; a null listener makes the tap a no-op. Because the gift is fixed when this object is
 * built, a rebound row needs a new instance.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.reward.RewardPointGiftList;

final class RedeemClickListener implements View.OnClickListener {
    private RewardGiftAdapter.GiftViewHolder parentListener;
    private RewardGiftAdapter.OnRedeemListener listener;
    private RewardPointGiftList gift;

    RedeemClickListener(RewardGiftAdapter.GiftViewHolder parentListener, RewardGiftAdapter.OnRedeemListener listener, RewardPointGiftList gift) {
        this.parentListener = parentListener;
        this.listener = listener;
        this.gift = gift;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            listener.onRedeem(gift);
        }
    }
}
