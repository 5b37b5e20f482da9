/*
 * Holder for a sale page product row in the promotion list. The constructor caches the picture,
 * title, wish, price and cart views and sets the cart button colors; bind fills them from a
 * SalePageShort and attaches handlers. Picture taps reach the listener's onSalePageClick through
 * SalePageImageClickListener, and the cart button reports through SalePageLoadCallback.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageShort;

public final class SalePageItemViewHolder extends BaseViewHolder {
    private final ImageView picImage;
    private final TextView titleText;
    private final ShopRatingView wishButton;
    private final TextView priceText;
    private final AddToCartButton cartButton;
    SalePageItemListener listener;

    @Override
    public final void bind(Object object) {
        // bind needs a SalePageShort; any other object throws ClassCastException.
        SalePageShort salePage = (SalePageShort) object;
        ImageLoader.getInstance(itemView.getContext()).display("http:" + salePage.PicUrl, picImage);
        picImage.setOnClickListener(new SalePageImageClickListener(this, salePage));
        wishButton.setFocusable(false);
        wishButton.setMode(0);
        wishButton.setCheckedWithId(salePage.SalePageId, false);
        titleText.setText(salePage.Title);
        // Price shows a dollar sign, default-locale grouping and no decimals, rounded half up,
        // e.g. 1234.6 becomes $1,235.
        priceText.setText(String.format("$%,.0f", salePage.Price));
        // Both buttons carry the sale page as their tag, so the item can be read back from the
        // view.
        wishButton.setTag(salePage);
        cartButton.setFocusable(false);
        cartButton.setTag(salePage);
        cartButton.setSalePageId(salePage.SalePageId);
        cartButton.setMode(new AddToCartButton.Mode.Default());
        cartButton.setonAddShoppingCartListener(new SalePageLoadCallback(this, salePage));
        itemView.setOnClickListener(new EmptyClickListener(this));
    }


    public SalePageItemViewHolder(View view, SalePageItemListener listener) {
        super(view);
        this.listener = listener;
        picImage = view.findViewById(R.id.promotion_reach_qty_item_sale_page_img);
        titleText = view.findViewById(R.id.promotion_reach_qty_item_sale_page_title_text);
        wishButton = view.findViewById(R.id.promotion_reach_qty_item_sale_page_wish_button);
        priceText = view.findViewById(R.id.promotion_reach_qty_item_sale_page_price_text);
        cartButton = view.findViewById(R.id.promotion_reach_qty_item_sale_page_cart_button);
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setButtonColors(cartButton, 0xFFD9822B, 0xFF4CAD4C);
    }

    public interface SalePageItemListener {
        void retry();

        void onSalePageClick(SalePageShort salePageShort);
    }
}
