/*
 * RecyclerView adapter for a list of MemberConsumeInfo entries whose type string picks one of
 * three layouts. getItemViewType maps "FIR_TYPE" to 0, "SEC_TYPE" to 1, and anything else,
 * "THI_TYPE" included, to 2. onCreateViewHolder inflates the matching layout for each of those
 * values. onBindViewHolder hands each holder its own entry together with the context and the
 * second list.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torlanix.memberzone.models.MemberConsumeInfo;

import java.util.ArrayList;

public final class MemberConsumeInfoAdapter extends RecyclerView.Adapter {
    /**
     * Its size is the item count, and each entry's type chooses the view type, so every entry
     * needs a non-null type for the equals calls.
     */
    private ArrayList<MemberConsumeInfo> consumeInfos;
    private Context context;
    /**
     * Passed unchanged to each holder's bind alongside the row's own entry.
     */
    private ArrayList<MemberConsumeInfo> secondaryInfos;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ConsumeInfoViewHolder) holder).bind(consumeInfos.get(position), context, secondaryInfos);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 0:
                return new ConsumeInfoViewHolder.FirstTypeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.member_consume_info_first_layout, viewGroup, false));
            case 1:
                return new ConsumeInfoViewHolder.SecondTypeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.member_consume_info_second_layout, viewGroup, false));
            case 2:
                return new ConsumeInfoViewHolder.ThirdTypeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.member_consume_info_third_layout, viewGroup, false));
            // getItemViewType returns only 0, 1 or 2, so no view type it gives reaches this
            // branch.
            default:
                return new ConsumeInfoViewHolder.ThirdTypeViewHolder(null);
        }
    }

    public MemberConsumeInfoAdapter(ArrayList<MemberConsumeInfo> consumeInfos, FragmentActivity context, ArrayList<MemberConsumeInfo> secondaryInfos) {
        this.consumeInfos = consumeInfos;
        this.context = context;
        this.secondaryInfos = secondaryInfos;
    }

    @Override
    public final int getItemCount() {
        return consumeInfos.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (consumeInfos.get(position).type.equals("FIR_TYPE")) {
            return 0;
        }
        if (consumeInfos.get(position).type.equals("SEC_TYPE")) {
            return 1;
        }
        if (consumeInfos.get(position).type.equals("THI_TYPE")) {
            return 2;
        }
        // Unknown types fall back to the third layout, so a type such as "X_TYPE" gives 2.
        return 2;
    }
}
