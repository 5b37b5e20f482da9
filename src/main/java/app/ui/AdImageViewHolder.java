/*
 * Recycler view holder for one ad image: binding loads the item's picture into the ImageView
 * through the shared ImageLoader, and a click sends an analytics event before passing the click on
 * through notifyItemClicked.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import app.ui.BaseItemRecyclerAdapter.BaseItemViewHolder;

public final class AdImageViewHolder extends BaseItemViewHolder implements View.OnClickListener
{
    private ImageView imageView;

    @Override
    public final void bindItem(ThemeItem arg)
    {
        // Binding any other ThemeItem type throws ClassCastException here.
        ThemeBlockItem1003 item = (ThemeBlockItem1003) arg;

        super.bindItem(item);

        String imageUrl = (item).block.data.PicturePath.FullUrl;

        // Cancels any load still pending for this reused view, so an earlier item's image cannot
        // land after the new one. The prefixed path is never empty, so display always starts a
        // request.
        ImageLoader.getInstance(this.imageView.getContext()).picasso.cancelRequest(this.imageView);
        ImageLoader.getInstance(this.imageView.getContext()).display("http:" + AppHelper.toProductionUrl(imageUrl), this.imageView);
    }

    public AdImageViewHolder(ImageView view, ThemeAdapter adapter)
    {
        super(view, adapter);

        this.imageView = view;
        this.imageView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View arg)
    {
        AppContext.getAppResources();
        AppContext.getAppResources();
        AppContext.getAppResources();
        Analytics.sendEvent("\u9996\u9801\u7248\u4f4d", "ad_click", "\u5f62\u8c61\u5716");

        notifyItemClicked();
    }
}
