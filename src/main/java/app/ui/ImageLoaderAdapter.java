/*
 * Implements the image-binding interface by passing each URL and target view to the ImageLoader
 * instance obtained for the login host activity.
 */
package app.ui;

import android.widget.ImageView;

public final class ImageLoaderAdapter implements ImageBinder
{
    private LoginHostActivity loader;

    ImageLoaderAdapter(LoginHostActivity loader)
    {
        this.loader = loader;
    }

    @Override
    public final void load(String url, ImageView imageView)
    {
        ImageLoader.getInstance(this.loader).display(url, imageView);
    }
}
