/*
 * Feeds a RecyclerView from a list of ValueProviders. getItemViewType maps each provider's class
 * to a type number, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder passes the provider's get() value to that holder's bind. Both listeners must be
 * set before holders are created, because the header and sale page holders receive them only at
 * construction.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class PromotionItemAdapter extends RecyclerView.Adapter {
    /**
     * Filled by the owner; the adapter only reads it, so the owner must notify the adapter after
     * changing it.
     */
    List<ValueProvider> items = new ArrayList<>();
    SalePageItemViewHolder.SalePageItemListener itemListener;
    PromotionViewHolder2.OnRuleClickListener headerListener;

    public PromotionItemAdapter() {
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder)holder).bind(this.items.get(position).get());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if(viewType == 3) {
            View view = inflater.inflate(R.layout.promotion_list_cart_promotion_item, (ViewGroup)null);
            return new ShoppingCartPromotionViewHolder(view);
        } else if(viewType == 5) {
            View view = inflater.inflate(R.layout.promotion_list_divider, (ViewGroup)null);
            return new DividerViewHolder(view);
        } else if(viewType == 0) {
            View view = inflater.inflate(R.layout.promotion_list_header, (ViewGroup)null);
            return new PromotionViewHolder2(view, this.headerListener);
        } else if(viewType == 1) {
            TextView textView = (TextView)inflater.inflate(R.layout.promotion_list_text_item, (ViewGroup)null);
            return new TextViewHolder(textView);
        } else if(viewType == 2) {
            View view = inflater.inflate(R.layout.promotion_list_sale_page_item, (ViewGroup)null);
            return new SalePageItemViewHolder(view, this.itemListener);
        } else {
            return new FallbackViewHolder(this, new TextView(parent.getContext()));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The order of checks decides the type. For example, a DetailValueProvider gives 0, a
        // ReachQtyPromotionItem gives 3, an EmptyCartItem gives 5, and any other provider gives 4,
        // which onCreateViewHolder serves with FallbackViewHolder.
        return this.items.get(position) instanceof DetailValueProvider?0:(this.items.get(position) instanceof NullValueSupplier?1:(this.items.get(position) instanceof SalePageShortItem?2:(this.items.get(position) instanceof ReachQtyPromotionItem?3:(this.items.get(position) instanceof EmptyCartItem?5:4))));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
