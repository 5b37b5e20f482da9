/*
 * Holder caching the picture and quantity views of a sale page row; SalePageAdapter writes to
 * these public fields directly in onBindViewHolder.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SalePageViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageView picImage;
    public final TextView qtyText;

    public SalePageViewHolder2(View itemView) {
        super(itemView);
        picImage = itemView.findViewById(R.id.promotion_reach_qty_item_pic_img);
        qtyText = itemView.findViewById(R.id.promotion_reach_qty_item_qty_text);
    }
}
