/*
 * Runs when a gift is picked: looks up the gift by its stored index and opens the reward location
 * route with its name, picture and barcode plus the fragment's detail id.
 */
package app.ui;

import com.torlanix.data.model.reward.RewardPointGiftList;

import java.util.ArrayList;

/**
 * Opens the in-store redemption of one gift: its name, picture and barcode, with the beacon check.
 */
final class RewardGiftClickListener implements Runnable {
    private RewardPointFragment fragment;
    private ArrayList<RewardPointGiftList> gifts;
    private int index;

    RewardGiftClickListener(RewardPointFragment fragment, ArrayList<RewardPointGiftList> gifts, int index) {
        this.fragment = fragment;
        this.gifts = gifts;
        this.index = index;
    }

    @Override
    public final void run() {
        // The index is resolved only now, so the gift is whatever sits at that index when this
        // runs.
        RewardPointGiftList gift = this.gifts.get(this.index);
        NavigationHelper.buildRewardLocationRoute(gift.getName(), gift.getImageUrl(), gift.getBarCode(),
                gift.getBarCodeTypeDef(), this.fragment.detail.getId()).navigate(this.fragment.getActivity());
    }
}
