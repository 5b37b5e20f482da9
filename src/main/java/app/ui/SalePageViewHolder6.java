/*
 * Binds one home-page sale-page block to a card with a picture, title, price and segmented
 * selector, and reports taps. The constructor finds the child views, sets 10 dp horizontal
 * padding, and puts the selector in mode 0 and makes it visible. bindItem fills the card from the
 * block's sale page and marks the selector with that page's id. onClick labels an analytics event
 * with the bound item's section title, then passes the click on to the base class.
 */
package app.ui;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageShort;

public final class SalePageViewHolder6 extends BaseItemRecyclerAdapter.BaseItemViewHolder<ThemeItem> implements View.OnClickListener {
    private ImageView picture;
    private TextView title;
    private TextView price;
    private SegmentedControl selector;

    public SalePageViewHolder6(View view, ThemeAdapter adapter) {
        super(view, adapter);
        view.setOnClickListener(this);
        this.picture = view.findViewById(R.id.home_adapter_common_item_salepage_controller_imageView_source);
        View container = view.findViewById(R.id.home_adapter_common_item_salepage_controller_padding);
        // With density 3.0, 10 dp rounds to 30 px on the left and right; the top and bottom
        // padding is zero.
        container.setPadding(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, AppContext.getAppResources().getDisplayMetrics())),
                0,
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, AppContext.getAppResources().getDisplayMetrics())),
                0);
        this.title = view.findViewById(R.id.home_adapter_common_item_salepage_controller_textView_title);
        this.price = view.findViewById(R.id.home_adapter_common_item_salepage_controller_textView_price);
        this.selector = view.findViewById(R.id.home_adapter_common_item_salepage_controller_segmentedcontrol);
        this.selector.setMode(0);
        this.selector.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onClick(View view) {
        AppContext.getAppResources();
        AppContext.getAppResources();
        // The label comes from the key of the item that bindItem stored most recently.
        String sectionTitle = HomeSectionRegistry.SectionInfo.titleFor(this.item.getItemKey());
        Analytics.sendEvent("首頁版位", "ad_click", sectionTitle);
        this.notifyItemClicked();
    }

    @Override
    public final void bindItem(ThemeItem model) {
        // Only ThemeBlockItem1011 items may be bound here; any other type makes this cast throw.
        ThemeBlockItem1011 item = (ThemeBlockItem1011) model;
        super.bindItem(item);

        final SalePageShort sp = item.block.salePage;

        // Only the scheme is prepended, so PicUrl must begin with two slashes for the URL to be
        // valid.
        String picUrl = "http:" + item.block.salePage.PicUrl;

        ImageLoader.getInstance(this.itemView.getContext()).display(picUrl, this.picture);
        this.title.setText(item.block.salePage.Title);
        AppContext.getAppResources();
        this.price.setText("$" + TextUtil.formatNumber(sp.Price));
        // Selects the sale page's id in the selector, passing false as the second argument.
        this.selector.setCheckedWithId(sp.SalePageId, false);
    }
}
