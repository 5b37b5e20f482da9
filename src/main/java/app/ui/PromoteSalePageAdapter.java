/*
 * Shows a promotion as a list of Typed items whose getType picks the row layout: 1 is the rules
 * header, 6 is the category row, and every other value becomes a sale page row. The owner fills
 * items and sets listener before the rows are created.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotion's rules row, its category row, then its sale pages, each with its add button.
 */
final class PromoteSalePageAdapter extends RecyclerView.Adapter {
    List<Typed> items = new ArrayList<>();
    PromotionListener listener;

    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position).getType();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than 1 or 6 falls through to the sale page layout, so a new row kind
        // needs its own branch here.
        if (viewType == 1) {
            // The listener is handed over when a holder is created, so it must be set before the
            // adapter is attached.
            return new PromotionViewHolder3(inflater.inflate(R.layout.list_item_promotion_v2_header, parent, false), this.listener);
        }
        if (viewType == 6) {
            return new PromotionCategoryViewHolder2(inflater.inflate(R.layout.list_item_promotion_v2_category, parent, false), this.listener);
        }
        return new SalePageViewHolder5(inflater.inflate(R.layout.list_item_promotion_v2_sale_page, parent, false), this.listener);
    }

    /**
     * Each holder is cast to BaseBindViewHolder, so all three holder types must extend it. Each
     * holder gets its item and position to bind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseBindViewHolder) holder).bind(this.items.get(position), position);
    }
}
