/*
 * Binds one home-page theme block to a card that shows a picture, a one-line title and a price,
 * and reports taps. The adapter creates the holder once per row view: the constructor finds the
 * child views and fixes the horizontal padding. bindItem then fills those views for each item it
 * is given. onClick reads the item that the base class stored during binding to label an analytics
 * event, and then hands the click on to the base class.
 */
package app.ui;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class AdProductViewHolder extends BaseItemRecyclerAdapter.BaseItemViewHolder<ThemeItem> implements View.OnClickListener {
    private ImageView picture;
    private TextView title;
    private TextView price;

    public AdProductViewHolder(View view, ThemeAdapter adapter) {
        super(view, adapter);
        view.setOnClickListener(this);
        this.picture = view.findViewById(R.id.home_adapter_common_item_salepage_controller_imageView_source);
        View container = view.findViewById(R.id.home_adapter_common_item_salepage_controller_padding);
        // Converts 10 dp to pixels with the current display metrics and rounds the result. At
        // density 2.0 that is 20 px on the left and right, with no padding at the top or bottom.
        container.setPadding(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, AppContext.getAppResources().getDisplayMetrics())),
                0,
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, AppContext.getAppResources().getDisplayMetrics())),
                0);
        this.title = view.findViewById(R.id.home_adapter_common_item_salepage_controller_textView_title);
        // Keeps long product titles on one line so every card has the same height.
        this.title.setSingleLine();
        this.price = view.findViewById(R.id.home_adapter_common_item_salepage_controller_textView_price);
    }

    @Override
    public final void onClick(View view) {
        AppContext.getAppResources();
        AppContext.getAppResources();
        // The analytics label is the section title looked up from the key of the item bound last.
        String sectionTitle = HomeSectionRegistry.SectionInfo.titleFor(this.item.getItemKey());
        Analytics.sendEvent("首頁版位", "ad_click", sectionTitle);
        // The base class handles the actual navigation or callback once the analytics event has
        // been sent.
        this.notifyItemClicked();
    }

    @Override
    public final void bindItem(ThemeItem item) {
        // The adapter must bind this holder only to ThemeBlockItem1006 items. Any other ThemeItem
        // makes this cast throw.
        ThemeBlockItem1006 block = (ThemeBlockItem1006) item;
        // Calling super first stores the item so that onClick can read its key later.
        super.bindItem(block);

        LayoutTemplateItem templateItem = block.block;
        // Only the scheme is prepended, so FullUrl has to be scheme-relative, beginning with two
        // slashes.
        String picUrl = "http:" + templateItem.data.PicturePath.FullUrl;

        ImageLoader.getInstance(this.itemView.getContext()).display(picUrl, this.picture);
        this.title.setText(templateItem.data.Title);
        AppContext.getAppResources();
        // The price is the formatted number with a dollar sign in front.
        this.price.setText("$" + TextUtil.formatNumber(templateItem.data.Price));
    }
}
