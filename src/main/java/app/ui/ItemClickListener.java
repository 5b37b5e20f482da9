/*
 * Forwards a click on a ranking row to the adapter's item listener, passing the RankingItem at the
 * holder's position.
 */
package app.ui;

import android.view.View;

import app.ui.SaleRankingGrid.RankingItem;

final class ItemClickListener implements View.OnClickListener {

    private ShopRankingAdapter.ItemViewHolder holder;
    private ShopRankingAdapter adapter;

    ItemClickListener(final ShopRankingAdapter.ItemViewHolder holder, final ShopRankingAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v) {
        // Clicks are ignored while no listener has been set on the adapter.
        if (adapter.listener == null) {
            return;
        }
        // The position is read when the click happens, so the item matches the row's current place
        // in the list.
        int pos = holder.getPosition();
        RankingItem item = adapter.items.get(pos);
        adapter.listener.onItemClick2(item);

    }
}
