/*
 * RecyclerView adapter for a list of cart sale pages, each row a picture and a quantity label.
 * items is public and read directly, so a caller that replaces or changes it must call a notify
 * method itself.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.shoppingcart.v4.SalePageList;

import java.util.ArrayList;
import java.util.List;

public final class SalePageAdapter extends RecyclerView.Adapter {
    public List<SalePageList> items = new ArrayList<>();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SalePageViewHolder2 viewHolder = (SalePageViewHolder2) holder;
        SalePageList item = items.get(position);
        // The picture URL gets 'http:' put in front; getQty must be non-null because toString is
        // called on it.
        ImageLoader.getInstance(viewHolder.itemView.getContext()).display("http:" + item.getPicUrl(), viewHolder.picImage);
        viewHolder.qtyText.setText("\u6578\u91cf:" + item.getQty().toString());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_promotion_reach_qty_sale_page, parent, false);
        return new SalePageViewHolder2(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
