/*
 * Holds one banner image in a recycler row. Binding loads the item's picture into the image view,
 * and a click logs an analytics event and then notifies the adapter through the base class.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

public final class BannerViewHolder2 extends BaseItemRecyclerAdapter.BaseItemViewHolder implements View.OnClickListener {

    private ImageView imageView;

    @Override
    public final void bindItem(ThemeItem item) {
        // Any item that is not a ThemeBlockItem1007 fails this cast with a ClassCastException.
        ThemeBlockItem1007 itemTheme01 = (ThemeBlockItem1007) item;
        super.bindItem(itemTheme01);
        final LayoutTemplateItem block = itemTheme01.layoutItem;
        ImageLoader.getInstance(this.itemView.getContext()).display("http:" + block.data.PicturePath.FullUrl,
                this.imageView);
    }

    @SuppressWarnings("unused")
    public BannerViewHolder2(ImageView view, ThemeAdapter themeAdapter) {
        super(view, themeAdapter);
        this.imageView = view;
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The section title is looked up from the key of the item that the base class stored when
        // it was bound.
        Analytics.sendEvent("\u9996\u9801\u7248\u4f4d", "ad_click", HomeSectionRegistry.SectionInfo.titleFor(item.getItemKey()));

        this.notifyItemClicked();
    }
}
