/*
 * Click handler that reports one basket item's sale page id and SKU id to the holder's listener.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;

final class BasketItemClickListener implements View.OnClickListener {
    BasketItemClickListener(BasketItemViewHolder holder, BasicBasketSalePageList item) {
        this.holder = holder;
        this.item = item;
    }

    private BasketItemViewHolder holder;
    private BasicBasketSalePageList item;

    @Override
    public final void onClick(View v) {
        // The adapter position is read at click time, so it reflects where the row sits now, not
        // where it was bound.
        holder.listener.onQuantityChanged(item.getSalePageId(), item.getSaleProductSKUId(), holder.getAdapterPosition());
    }
}
