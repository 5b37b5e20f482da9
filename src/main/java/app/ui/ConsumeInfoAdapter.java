/*
 * Adapter that shows MemberConsumeInfo entries, one listview_detail_item row each, with a shop
 * icon for type "location" and a gift icon for any other type.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.memberzone.models.MemberConsumeInfo;

import java.util.List;

public final class ConsumeInfoAdapter extends RecyclerView.Adapter {

    private List<MemberConsumeInfo> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ConsumeItemViewHolder
        // instances.
        ConsumeItemViewHolder consumeItemViewHolder = (ConsumeItemViewHolder) holder;
        MemberConsumeInfo memberInfo = items.get(position);

        // type must be non-null; buildChannelList in VipMemberCardView sets it to either
        // "location" or "other".
        if (memberInfo.type.equals("location")) {
            consumeItemViewHolder.consumeView.setIcon(R.drawable.member_shop);
        } else {
            consumeItemViewHolder.consumeView.setIcon(R.drawable.member_gift);
        }

        // Title and value are joined with no separator, so title "A:" and value "10" give "A:10".
        consumeItemViewHolder.consumeView.setShopConsume(memberInfo.title + memberInfo.value);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_detail_item, parent, false);
        return new ConsumeItemViewHolder(v);
    }

    public ConsumeInfoAdapter(List<MemberConsumeInfo> data) {
        this.items = data;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
