/*
 * Lists reward gifts in a recycler view and marks each one redeemable or not by comparing its
 * point cost with the user's points. Rows the user can afford get a click listener that reports
 * the gift to the redeem listener, which is the fragment passed in. Rows that cost more get a grey
 * status, a visible overlay and no click listener.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.reward.RewardPointGiftList;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the reward point gift recycler view.
 */
public final class RewardGiftAdapter extends RecyclerView.Adapter {

    private List<RewardPointGiftList> gifts = new ArrayList<>();

    private OnRedeemListener redeemListener;

    /**
     * Package-visible; a changed value affects only rows bound afterwards.
     */
    int userPoint;

    /**
     * The raw ArrayList is assigned unchecked, so its elements must be RewardPointGiftList or the
     * bind-time element access fails.
     */
    public RewardGiftAdapter(ArrayList gifts, int userPoint, RewardPointGiftListFragment fragment) {
        this.gifts = gifts;
        this.userPoint = userPoint;
        this.redeemListener = fragment;
    }

    @Override
    public final int getItemCount() {
        return this.gifts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftViewHolder h = (GiftViewHolder)holder;
        RewardPointGiftList gift = gifts.get(position);
        int userPoint = RewardGiftAdapter.this.userPoint;
        OnRedeemListener redeemListener = RewardGiftAdapter.this.redeemListener;

        h.name.setText(gift.getName());
        String pointText = String.valueOf(gift.getPoint());
        AppContext.getAppResources();
        // A gift costing 300 shows "300點".
        h.point.setText(pointText + "點");
        ImageLoader.getInstance(h.itemView.getContext()).display("http:" + gift.getImageUrl(), h.image);

        // User point is lower than gift point, which means redeem disabled
        if (gift.getPoint() > userPoint) {
            // Reached only when the gift costs more than the user has. Equal points count as
            // enough: with 500 points a 500-point gift is redeemable, but a 501-point gift is not.
            h.redeemStatus.setText("點數不足，無法兌換");
            h.redeemStatus.setBackgroundResource(R.drawable.corner_bg_grey);
            h.overlay.setVisibility(View.VISIBLE);
            // Recycled rows keep the listener from an earlier bind, so it is cleared here.
            h.itemView.setOnClickListener(null);
        }
        else {
            h.redeemStatus.setText("點擊可兌換贈品");
            h.overlay.setVisibility(View.GONE);
            h.itemView.setOnClickListener(new GiftClickListener3(h, redeemListener, gift));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_gift, parent, false);
        return new GiftViewHolder(view);
    }

    /**
     * View holder for the gift view.
     */
    public static final class GiftViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView point;
        TextView redeemStatus;
        ImageView overlay;

        /**
         * Looks up the five child views once per inflated row.
         */
        public GiftViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView)itemView.findViewById(R.id.rewardpointsystem_gift_list_item_image);
            this.name = (TextView)itemView.findViewById(R.id.rewardpointsystem_gift_list_item_name);
            this.point = (TextView)itemView.findViewById(R.id.rewardpointsystem_gift_list_item_point);
            this.redeemStatus = (TextView)itemView.findViewById(R.id.rewardpointsystem_gift_list_item_redeem_status);
            this.overlay = (ImageView)itemView.findViewById(R.id.rewardpointsystem_gift_list_item_overlay);
        }
    }

    /**
     * Implemented by the fragment passed to the adapter's constructor.
     */
    public interface OnRedeemListener {

        void onRedeem(RewardPointGiftList gift);
    }
}
