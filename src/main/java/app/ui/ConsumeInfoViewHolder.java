package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlanix.memberzone.models.MemberConsumeInfo;

import java.util.ArrayList;

/**
 * A row of the member's spending record: the total with its update date, a channel total, or a
 * custom rule.
 */
public abstract class ConsumeInfoViewHolder extends RecyclerView.ViewHolder {
    TextView titleText;
    TextView valueText;
    TextView remarkText;

    ConsumeInfoViewHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.consume_info_title);
        valueText = (TextView) itemView.findViewById(R.id.consume_info_value);
        remarkText = (TextView) itemView.findViewById(R.id.consume_info_remark);
    }

    /**
     * The base bind ignores context and channelInfos; only SecondTypeViewHolder reads the list.
     */
    public void bind(MemberConsumeInfo info, Context context, ArrayList<MemberConsumeInfo> channelInfos) {
        titleText.setText(info.title);
        valueText.setText(info.value);
        remarkText.setText(info.remark);
        // Only a null remark hides the line; an empty remark still takes its place.
        remarkText.setVisibility(info.remark != null ? View.VISIBLE : View.GONE);
    }

    /** The total spending and the date it was last updated. */
    public static final class FirstTypeViewHolder extends ConsumeInfoViewHolder {
        public FirstTypeViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Online or store spending; for a store-and-location VIP the store row is the total of other
     * channels, and a tap lists them.
     */
    public static final class SecondTypeViewHolder extends ConsumeInfoViewHolder implements View.OnClickListener {
        private ArrayList<MemberConsumeInfo> channelInfos;

        public SecondTypeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final void bind(MemberConsumeInfo info, Context context, ArrayList<MemberConsumeInfo> channelInfos) {
            super.bind(info, context, channelInfos);
            // Replaced on every bind, so a recycled row never lists another row's channels.
            this.channelInfos = channelInfos;
            // Only a location VIP's "store_TYPE" row is tappable, with the category matched
            // case-sensitively. Other rows get null so a recycled view drops an earlier listener.
            itemView.setOnClickListener(info.locationVip && "store_TYPE".equals(info.category) ? this : null);
        }

        @Override
        public final void onClick(View view) {
            Bundle arguments = new Bundle();
            // The target fragment must read the list under this same key.
            arguments.putSerializable("memberzone.other.comsume.data", channelInfos);
            ContentRedirectBuilder builder = ContentRedirectBuilder.create(MemberConsumeInfoFragment.class);
            builder.arguments = arguments;
            builder.navigate(view.getContext());
        }
    }

    /** A custom rule of the shop's membership. */
    public static final class ThirdTypeViewHolder extends ConsumeInfoViewHolder {
        public ThirdTypeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
