package app.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageShort;

/**
 * Row holder for one sale page. It shows the image, title, price and a wish toggle, and it opens
 * the product page on a tap. bind pads the row by colorIndex and stores the item data in the row
 * tag, and SalePageClickListener4 reads that tag when the row is tapped. One listener instance is
 * created per holder and kept across binds.
 */
public final class SalePageViewHolder3 extends BaseViewHolder2
{
    private SalePageClickListener4 clickListener;
    private ImageView image;
    private TextView price;
    private TextView title;
    private ShopRatingView wishButton;

    public SalePageViewHolder3(Context paramContext, View paramView)
    {
        super(paramContext, paramView);
        this.clickListener = new SalePageClickListener4(this);
        this.image = ((ImageView)paramView.findViewById(R.id.sale_page_item_image));
        this.title = ((TextView)paramView.findViewById(R.id.sale_page_item_title));
        this.price = ((TextView)paramView.findViewById(R.id.sale_page_item_price));
        AppContext.getAppResources();
        // The price text colour is set once, as a fixed ARGB int, when the holder is built.
        this.price.setTextColor(-26317);
        this.wishButton = ((ShopRatingView)paramView.findViewById(R.id.sale_page_item_wish));
        paramView.setOnClickListener(this.clickListener);
    }

    public final void bind(Object paramObject, int paramInt)
    {
        // The padding values are 4dp (i) and 8dp (j) converted to pixels. At density 2.0 they are
        // 8 px and 16 px.
        int i = Math.round(TypedValue.applyDimension(1, 4.0F, AppContext.getAppResources().getDisplayMetrics()));
        int j = Math.round(TypedValue.applyDimension(1, 8.0F, AppContext.getAppResources().getDisplayMetrics()));
        ProductPlusAdapter.ProductItemData localProductItemData = (ProductPlusAdapter.ProductItemData)paramObject;
        if (localProductItemData != null)
        {
            SalePageShort localSalePageShort = localProductItemData.salePage;
            if (localSalePageShort != null)
            {
                // colorIndex 0 puts the narrow padding on the right and any other value puts it on
                // the left. At density 2.0, index 0 gives padding (16, 16, 8, 16).
                if (localProductItemData.colorIndex == 0)
                    this.itemView.setPadding(j, j, i, j);
                else
                    this.itemView.setPadding(i, j, j, j);
                // The click listener reads this tag, so it must be set before the row can be
                // tapped.
                this.itemView.setTag(localProductItemData);
                // PicUrl gets "http:" in front of it, so the stored value has to begin with "//"
                // to form a full URL.
                ImageLoader.getInstance(this.itemView.getContext()).display("http:" + localSalePageShort.PicUrl, this.image);
                this.title.setText(localSalePageShort.Title);
                TextView localTextView = this.price;
                AppContext.getAppResources();
                localTextView.setText("$" + TextUtil.formatNumber(localSalePageShort.Price));
                this.wishButton.setMode(0);
                // The wish button is keyed by SalePageId, both through setCheckedWithId and
                // through its tag.
                this.wishButton.setCheckedWithId(localSalePageShort.SalePageId, false);
                this.wishButton.setTag(Integer.valueOf(localSalePageShort.SalePageId));
            }
        }
        // The base bind always runs, even when the data or the sale page is null and the views
        // above were left untouched.
        super.bind(paramObject, paramInt);
    }
}
