/*
 * Recycler adapter for promotion discount rows. It holds the item list, the active sort and an
 * item listener, which ComingToEndFragment replaces and reads when it pages or changes the sort.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class DiscountListAdapter extends RecyclerView.Adapter {

    public interface OnItemActionListener {
        void onItemClick(PromotionDiscountWrapper item);
        void onItemLongClick(PromotionDiscountWrapper item);
    }


    /**
     * ComingToEndFragment replaces this list with its own, so the adapter and the fragment then
     * share one list.
     */
    List<PromotionDiscountWrapper> items = new ArrayList<>();
    ComingToEndState sortType = ComingToEndState.Newest;
    /**
     * The listener is read when a holder is created, so it must be set before holders are made for
     * it to reach them.
     */
    OnItemActionListener listener;


    /**
     * Every holder must be an ItemViewHolder2, or the cast throws a ClassCastException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder2) holder).bind(items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promotion_discount_list_item, parent, false);
        return new PromotionDiscountViewHolder(view, listener);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

}
