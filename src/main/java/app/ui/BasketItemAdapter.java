/*
 * Adapter for basket sale-page rows: every row inflates the same basket_list_item layout into a
 * BasketItemViewHolder wired to listener, and binding passes the item at that position to the
 * holder.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;

import java.util.List;

public final class BasketItemAdapter extends RecyclerView.Adapter {

    /**
     * Set by the caller; null is treated as an empty list.
     */
    public List<BasicBasketSalePageList> items;

    /**
     * Handed to each holder when it is created, so set it before the list is shown; holders
     * already made keep the old value.
     */
    public BasketAnimator.BasketItemListener listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BasicBasketSalePageList item = items.get(position);
        BindableViewHolder bindable = (BindableViewHolder) viewHolder;
        bindable.bind(item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.basket_list_item, viewGroup, false);
        return new BasketItemViewHolder(view, listener);
    }

    @Override
    public final int getItemCount() {
        if(items != null) {
            return items.size();
        } else {
            return 0;
        }
    }
}
