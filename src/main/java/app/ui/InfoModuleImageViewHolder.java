/*
 * Loads the block's picture into its ImageView through ImageLoader. On a tap, it sends an
 * analytics event labelled with the section title for the item's key, then passes the click on
 * through notifyItemClicked.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

/**
 * One info module picture of the home page.
 */
public final class InfoModuleImageViewHolder extends BaseItemRecyclerAdapter.BaseItemViewHolder implements View.OnClickListener {
    private ImageView imageView;

    public InfoModuleImageViewHolder(ImageView view, ThemeAdapter adapter) {
        super(view, adapter);
        this.imageView = view;
        view.setOnClickListener(this);
    }

    @Override
    public final void bindItem(ThemeItem item) {
        // Any item of another type throws ClassCastException here.
        ThemeBlockItem1009 block = (ThemeBlockItem1009) item;
        super.bindItem(block);
        ImageLoader.getInstance(this.imageView.getContext()).display(block.block.getImageUrl(), this.imageView);
    }

    @Override
    public final void onClick(View v) {
        Analytics.sendEvent("\u9996\u9801\u7248\u4f4d", "ad_click", HomeSectionRegistry.SectionInfo.titleFor(this.item.getItemKey()));
        notifyItemClicked();
    }
}
