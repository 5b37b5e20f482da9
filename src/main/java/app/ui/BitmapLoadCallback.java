/*
 * Places a loaded bitmap into one of three title and image slots of a shared ImageHolder, picked
 * by slot index, and shows the holder's container once every expected load has reported.
 * loadedCount in the holder is the shared progress counter, and each callback raises it once.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

public final class BitmapLoadCallback implements ImageLoader.Callback {
    private Continuation.ImageHolder holder;

    BitmapLoadCallback(Continuation.ImageHolder imageHolder) {
        this.holder = imageHolder;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, String str, int i) {
        Continuation.ImageHolder imageHolder = this.holder;
        // A null bitmap leaves the slot hidden but still counts as finished below, so one failed
        // image does not keep the container hidden.
        if (bitmap != null) {
            // Index 1, 2 or 3 picks the slot; any other value fills nothing.
            switch (i) {
                case 1:
                    imageHolder.title1.setVisibility(0);
                    imageHolder.image1.setVisibility(0);
                    imageHolder.title1.setText(str);
                    // setBackground exists from API 16; older devices use setBackgroundDrawable.
                    // Each path clears the old background before setting the new one.
                    if (Build.VERSION.SDK_INT >= 16) {
                        imageHolder.image1.setBackground(null);
                        imageHolder.image1.setBackground(new BitmapDrawable(bitmap));
                        break;
                    }
                    imageHolder.image1.setBackgroundDrawable(null);
                    imageHolder.image1.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    break;
                case 2:
                    imageHolder.title2.setVisibility(0);
                    imageHolder.image2.setVisibility(0);
                    imageHolder.title2.setText(str);
                    if (Build.VERSION.SDK_INT >= 16) {
                        imageHolder.image2.setBackground(null);
                        imageHolder.image2.setBackground(new BitmapDrawable(bitmap));
                        break;
                    }
                    imageHolder.image2.setBackgroundDrawable(null);
                    imageHolder.image2.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    break;
                case 3:
                    imageHolder.title3.setVisibility(0);
                    imageHolder.image3.setVisibility(0);
                    imageHolder.title3.setText(str);
                    if (Build.VERSION.SDK_INT >= 16) {
                        imageHolder.image3.setBackground(null);
                        imageHolder.image3.setBackground(new BitmapDrawable(bitmap));
                        break;
                    }
                    imageHolder.image3.setBackgroundDrawable(null);
                    imageHolder.image3.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    break;
            }
        }
        imageHolder.loadedCount++;
        // Exact equality: with totalCount 3, the container becomes visible (0 is View.VISIBLE) on
        // the third callback, even if one of the three had a null bitmap.
        if (imageHolder.totalCount == imageHolder.loadedCount) {
            imageHolder.container.setVisibility(0);
        }
    }
}
