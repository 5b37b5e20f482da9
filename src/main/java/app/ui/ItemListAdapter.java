/*
 * Adapter for a mixed list of ListItem rows: getItemViewType takes each item's own view type,
 * onCreateViewHolder picks the holder and layout for that type, and onBindViewHolder hands the
 * item to the holder's bind.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ItemListAdapter extends RecyclerView.Adapter {

    /**
     * Changed by the caller, who must call a notify method on this adapter for the changes to
     * show.
     */
    ArrayList<ListItem> items = new ArrayList<>();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder made below is a BaseViewHolder3, so the cast holds; the holder then casts
        // the item to its own model type.
        ListItem item = items.get(position);
        ((BaseViewHolder3) viewHolder).bind(item, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // The argument is the view type. 0 gives a ButtonViewHolder, which needs a CouponLinks
        // item; 1 and any other value give an ExchangeItemViewHolder, which needs a
        // RewardGiftItem.
        switch(position) {
            case 0: {
                View view = inflater.inflate(R.layout.list_item_count, viewGroup, false);
                viewHolder = new BaseViewHolder3.ButtonViewHolder(view);
                break;
            }
            case 1: {
                View view = inflater.inflate(R.layout.list_item_1, viewGroup, false);
                viewHolder = new BaseViewHolder3.ExchangeItemViewHolder(view);
                break;
            }
            case 2:
            default: {
                View view = inflater.inflate(R.layout.list_item_1, viewGroup, false);
                viewHolder = new BaseViewHolder3.ExchangeItemViewHolder(view);
                break;
            }
        }

        return viewHolder;
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
