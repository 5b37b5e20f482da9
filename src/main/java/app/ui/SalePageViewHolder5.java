/*
 * Binds one promoted sale page row in a list: image, title, prices, a sold-out look, a more-items
 * badge and an optional position tag icon. bind unwraps the PromoteSalePageHolder, keeps its sale
 * page, and switches buttons and overlays by sold-out state; the add button reports taps to the
 * listener only while the item is in stock. The constructor looks up all views once, strikes
 * through the suggested price and loads the tag icon array whose length bounds which positions get
 * a tag.
 */
package app.ui;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.promotion.v2.PromoteSalePageList;

public final class SalePageViewHolder5 extends BaseBindViewHolder {


    @Override public final void bind(Object model, int headerPosition) {
        PromoteSalePageHolder wrapper = (PromoteSalePageHolder)model;
        this.salePage = wrapper.list;
        int i = wrapper.position;
        // Visibility codes used below: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
        if (this.salePage.isIsSoldOut()) {
            this.soldOutOverlay.setVisibility(0);
            this.soldOutLabel.setVisibility(0);
            // Sold out: both buttons are disabled, the cart icon is tinted with the light colour,
            // and the add listener is removed so one left from a recycled row cannot fire.
            this.addButton.setEnabled(false);
            this.cartButton.setEnabled(false);
            int soldOutColor = Color.parseColor("#dcdcdc");
            Drawable soldOutDrawable = ViewUtils.tintDrawable(this.itemView.getResources().getDrawable(R.drawable.ic_shopping_cart_white_24dp), soldOutColor, soldOutColor);
            this.cartButton.setCompoundDrawablesWithIntrinsicBounds(null, null, soldOutDrawable, null);
            this.addButton.setOnClickListener(null);
        } else {
            this.soldOutOverlay.setVisibility(8);
            this.soldOutLabel.setVisibility(8);
            this.addButton.setEnabled(true);
            this.cartButton.setEnabled(true);
            int enableColor = Color.parseColor("#ff9933");
            Drawable enableDrawable = ViewUtils.tintDrawable(this.itemView.getResources().getDrawable(R.drawable.ic_shopping_cart_white_24dp), enableColor, enableColor);
            this.cartButton.setCompoundDrawablesWithIntrinsicBounds(null, null, enableDrawable, null);

            // The listener reports headerPosition, not the wrapper's position that selects the tag
            // icon.
            this.addButton.setOnClickListener(new PromotionClickListener4(this, wrapper, headerPosition));
        }

        if (wrapper.hasMore) {
            this.badgeContainer.setVisibility(0);
            this.badgeView.setVisibility(0);
        } else {
            this.badgeContainer.setVisibility(8);
            this.badgeView.setVisibility(8);
        }

        // A tag is drawn only for ascending lists and positions inside the icon array; with 3
        // icons, positions 0 to 2 get one, while 3 or -1 get none.
        boolean hasTag = (wrapper.isAscending) && (i >= 0) && (i < this.drawableCount);
        if (hasTag) {
            this.tagImage.setVisibility(0);
            this.tagImage.setImageDrawable(this.drawables.getDrawable(i));
            ViewUtils.setBackgroundColor(this.tagImage, AppContext.getAppResources().getColor(R.color.colorPrimary));
        } else {
            this.tagImage.setVisibility(8);
        }
        ImageLoader.getInstance(this.itemView.getContext()).display("http:" + this.salePage.getSalePageImageUrl(), this.image);
        this.title.setText(this.salePage.getTitle());
        this.itemView.getContext();
        double suggestPrice = this.salePage.getSuggestPrice();
        // Equal prices hide the struck-through suggested price with INVISIBLE, keeping its space
        // so the row layout does not shift; its text is still set below.
        if (suggestPrice == this.salePage.getPrice()) {
            this.suggestPrice.setVisibility(4);
        } else {
            this.suggestPrice.setVisibility(0);
        }
        TextView tv = this.suggestPrice;
        StringBuilder sb = new StringBuilder();
        sb.append("$");
        this.itemView.getContext();
        // The pattern "$%,.0f" groups thousands and drops decimals with rounding, so 1299.0 shows
        // as "$1,299" and 1234.5 as "$1,235".
        sb.append("%,.0f");
        String content3 = sb.toString();
        Object[] arrayOfO = { Double.valueOf(suggestPrice) };
        tv.setText(String.format(content3, arrayOfO));
        TextView textView5 = this.price;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("$");
        this.itemView.getContext();
        sb2.append("%,.0f");
        String content = sb2.toString();
        arrayOfO = new Object[] { Double.valueOf(this.salePage.getPrice()) };
        textView5.setText(String.format(content, arrayOfO));
        // Taps on the image go to a listener built from this holder.
        this.image.setOnClickListener(new ButtonRowClickListener(this));
    }

    public SalePageViewHolder5(View view, PromotionListener presenter) {
        super(view);
        this.image = ((ImageView)view.findViewById(R.id.image));
        this.title = (TextView) view.findViewById(R.id.title);
        this.suggestPrice = (TextView) view.findViewById(R.id.suggest_price);
        // setFlags replaces every paint flag, so anti-aliasing is turned back on right after the
        // strike-through.
        Paint tp = this.suggestPrice.getPaint();
        tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tp.setAntiAlias(true);
        this.price = (TextView) view.findViewById(R.id.price);
        this.addButton = view.findViewById(R.id.view_add);
        this.cartButton = ((TextView)view.findViewById(R.id.add));
        this.tagImage = (ImageView) view.findViewById(R.id.tag);
        this.badgeView = view.findViewById(R.id.badge_view);
        this.soldOutOverlay = view.findViewById(R.id.sold_out_overlay);
        this.soldOutLabel = view.findViewById(R.id.sold_out_label);
        this.badgeContainer = view.findViewById(R.id.badge_container);
        this.listener = presenter;
        Resources res = view.getContext().getResources();
        // The icon array is read once per holder and indexed by the wrapper's position in bind.
        this.drawables = res.obtainTypedArray(R.array.promotion_item_icons);
        this.drawableCount = this.drawables.length();
    }

    private TypedArray drawables;
    private final int drawableCount;
    /**
     * 商品圖
     */
    private ImageView image;

    /**
     * 商品資料
     */
    PromoteSalePageList salePage;

    /**
     * 商品名
     */
    private TextView title;
    private TextView suggestPrice;
    private TextView price;
    private View addButton;
    private final TextView cartButton;
    private final ImageView tagImage;
    private final View badgeView;
    private final View badgeContainer;
    private final View soldOutOverlay;
    private View soldOutLabel;
    PromotionListener listener;

}
