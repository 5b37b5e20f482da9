/*
 * Lists reward point offers. Each row shows a name, an availability period, an exchange deadline
 * inserted into a string resource, and an image, and a tap is passed to the listener with that
 * row's reward. The list is shown as given, with no copy or sorting.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.reward.RewardPointList;

import java.util.ArrayList;
import java.util.List;

public final class RewardPointAdapter extends RecyclerView.Adapter {

    /**
     * The list passed to the constructor itself, so changes made to it show after the adapter is
     * notified.
     */
    List<RewardPointList> rewards;
    private OnRewardSelectListener listener;

    public interface OnRewardSelectListener {
        void onRewardSelected(RewardPointList paramRewardPoint);
    }

    public static final class RewardViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView rewardImage;
        TextView nameView;
        TextView periodView;
        TextView exchangeView;
        /**
         * Formatted per bind and kept on the holder; the period view shows start and end joined by
         * "~".
         */
        String startDateText;
        String endDateText;
        String exchangeEndDateText;

        public RewardViewHolder(View view) {
            super(view);

            this.rootView = view;
            rewardImage = (ImageView) view.findViewById(R.id.list_item_reward_image);
            nameView = (TextView) view.findViewById(R.id.list_item_reward_name);
            periodView = (TextView) view.findViewById(R.id.list_item_reward_availableDate);
            exchangeView = (TextView) view.findViewById(R.id.list_item_reward_exchangeDate);
        }
    }

    /**
     * The fragment becomes the selection listener, so RewardPointListFragment must implement
     * OnRewardSelectListener.
     */
    public RewardPointAdapter(ArrayList data, RewardPointListFragment f) {
        listener = f;

        rewards = data;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RewardViewHolder viewHolder = (RewardViewHolder) holder;
        RewardPointList reward = rewards.get(position);
        OnRewardSelectListener listener = RewardPointAdapter.this.listener;

        viewHolder.nameView.setText(reward.getName());
        viewHolder.startDateText = TimestampFormatter.formatTimestamp(reward.getStartDate(), "yyyy/MM/dd");
        viewHolder.endDateText = TimestampFormatter.formatTimestamp(reward.getEndDate(), "yyyy/MM/dd");
        // The exchange deadline uses month and day only, while the period uses the full
        // year/month/day pattern.
        viewHolder.exchangeEndDateText = TimestampFormatter.formatTimestamp(reward.getExchangeEndDate(), "MM/dd");
        viewHolder.periodView.setText(viewHolder.startDateText + "~" + viewHolder.endDateText);
        String date = viewHolder.exchangeEndDateText;
        // The formatted deadline fills the string resource's format argument.
        viewHolder.exchangeView.setText(AppContext.getInstance().getString(R.string.my_point_reward_point_exchange_detail, date));

        String imageUrl = "http:" + reward.getImageUrl();
        ImageLoader.getInstance(viewHolder.itemView.getContext()).display(imageUrl, viewHolder.rewardImage);
        // A new click listener is set on every bind, so a recycled row always reports the reward
        // it currently shows.
        viewHolder.rootView.setOnClickListener(new RewardPointClickListener(viewHolder, listener, reward));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_reward, parent, false);

        return new RewardViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return rewards.size();
    }
}
