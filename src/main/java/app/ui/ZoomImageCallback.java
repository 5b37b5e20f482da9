/*
 * Shows a loaded bitmap in a ZoomItemView: the zoom view switches to matrix scaling, receives the
 * bitmap and becomes visible, while the placeholder is removed from layout.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

final class ZoomImageCallback implements BitmapCallback {
    private ZoomItemView itemView;

    ZoomImageCallback(ZoomItemView zoomItemView) {
        itemView = zoomItemView;
    }

    public final void onBitmapLoaded(Bitmap bitmap) {
        // MATRIX scale type is set before the bitmap arrives, so ZoomImageView's own matrix
        // positions it.
        itemView.zoomView.setScaleType(ImageView.ScaleType.MATRIX);
        itemView.zoomView.setImageBitmap(bitmap);
        itemView.zoomView.setVisibility(View.VISIBLE);
        itemView.placeholderView.setVisibility(View.GONE);
    }
}
