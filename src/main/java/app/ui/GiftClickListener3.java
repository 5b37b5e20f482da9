package app.ui;

import android.view.View;

import com.torlanix.data.model.reward.RewardPointGiftList;

/**
 * A tap on a gift that the member's points reach: the gift goes to the redeem listener.
 */
final class GiftClickListener3 implements View.OnClickListener {
    private RewardGiftAdapter.OnRedeemListener redeemListener;
    private RewardPointGiftList gift;

    GiftClickListener3(RewardGiftAdapter.GiftViewHolder holder, RewardGiftAdapter.OnRedeemListener redeemListener,
            RewardPointGiftList gift) {
        this.redeemListener = redeemListener;
        this.gift = gift;
    }

    @Override
    public final void onClick(View view) {
        this.redeemListener.onRedeem(this.gift);
    }
}
