package app.ui;

import android.graphics.Bitmap;

/**
 * Receives the bitmap that ImageLoader.load fetched.
 */
public interface BitmapCallback {
    /**
     * BitmapTarget calls this only on success, so a failed load gives no call.
     */
    void onBitmapLoaded(Bitmap bitmap);
}
