/*
 * Reads the pixel size of the app icon without decoding its pixels and pairs it with a
 * caller-given name. Because the constructor is private, loadInfo is the only way to build an
 * instance. It returns null for a null name or when any step throws.
 */
package app.ui;

import android.content.Context;
import android.graphics.BitmapFactory;

public final class ImageInfo
{
    public final int    resourceId;
    public final String resourceName;
    public final int    width;
    public final int    height;

    private ImageInfo(final String resourceName,
                      final int resourceId,
                      final int width,
                      final int height) {
        this.resourceName = resourceName;
        this.resourceId = resourceId;
        this.width = width;
        this.height = height;
    }

    public static ImageInfo loadInfo(final Context context,
                                     final String resourceName) {
        // A null name returns before any resource lookup.
        if (resourceName == null) {
            return null;
        }
        try {
            // The id comes from DeviceInfo for the context's icon, not from resourceName;
            // resourceName is only stored on the result.
            final int resourceId = DeviceInfo.getIconResourceId(context);
            Logging.getLogger();
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding allocates no bitmap and fills outWidth and outHeight, which
            // become this object's width and height.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), resourceId, options);
            return new ImageInfo(resourceName, resourceId, options.outWidth, options.outHeight);
        } catch (final Exception ignored) {
            Logging.getLogger();
        }
        return null;
    }
}
