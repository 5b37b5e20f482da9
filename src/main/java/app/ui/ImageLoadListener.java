/*
 * Adapts GiftListLayout's image callback to the shared ImageLoader, fetched from the holder's item
 * view context on every load.
 */
package app.ui;

import android.widget.ImageView;

final class ImageLoadListener implements GiftListLayout.ImageLoader {
    private SalePageHeaderHolder holder;

    ImageLoadListener(SalePageHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void loadImage(String url, ImageView imageView) {
        ImageLoader.getInstance(holder.itemView.getContext()).display(url, imageView);
    }
}
