/*
 * Shows a loaded bitmap in the given ImageView, switching the view to FIT_CENTER first so the
 * whole bitmap is scaled to fit inside it.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class BitmapImageCallback implements BitmapCallback {
    private ImageTarget target;
    private ImageView imageView;

    BitmapImageCallback(ImageTarget target, ImageView imageView) {
        this.target = target;
        this.imageView = imageView;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
    }
}
