package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Picasso target that hands a loaded bitmap to a BitmapCallback; failures and the placeholder are
 * not passed on.
 */
final class BitmapTarget implements Target {
    /**
     * Picasso holds targets weakly, so whoever starts the load must keep this target referenced
     * until it finishes.
     */
    private BitmapCallback callback;

    BitmapTarget(BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        this.callback.onBitmapLoaded(bitmap);
    }

    /**
     * Left empty: on failure the callback is never called.
     */
    @Override
    public final void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
