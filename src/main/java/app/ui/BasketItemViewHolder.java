/*
 * Basket row holder whose bind fills image, price, quantity and SKU views from one
 * BasicBasketSalePageList. It wires the action button to report that item through the shared
 * listener.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;

public final class BasketItemViewHolder extends BindableViewHolder {
    private ImageView imageView;
    private ImageView actionButton;
    private TextView priceText;
    private TextView qtyText;
    private TextView skuText;
    BasketAnimator.BasketItemListener listener;

    public BasketItemViewHolder(View itemView, BasketAnimator.BasketItemListener listener) {
        super(itemView);
        this.listener = listener;
        imageView = (ImageView) itemView.findViewById(R.id.basket_product_image);
        actionButton = (ImageView) itemView.findViewById(R.id.actionBtn);
        priceText = (TextView) itemView.findViewById(R.id.basket_product_price);
        qtyText = (TextView) itemView.findViewById(R.id.basket_product_qty);
        skuText = (TextView) itemView.findViewById(R.id.basket_product_sku);
    }

    @Override
    public final void bind(Object data) {
        BasicBasketSalePageList item = (BasicBasketSalePageList) data;
        ImageLoader.getInstance(itemView.getContext()).display("http:" + item.getSalePageImageUrl(), this.imageView);

        // A fresh click listener is set on every bind so a recycled holder reports its current
        // item, not an earlier one.
        this.actionButton.setOnClickListener(new BasketItemClickListener(this, item));
        // Price is the currency symbol followed by the formatted number; quantity shows as e.g. "
        // x3".
        String price = TextUtil.currencySymbol + TextUtil.formatNumber(item.getPrice());
        this.priceText.setText(price);
        String qty = " x" + String.valueOf(item.getQty());
        this.qtyText.setText(qty);
        this.skuText.setText(item.getSkuProperty());
    }
}
