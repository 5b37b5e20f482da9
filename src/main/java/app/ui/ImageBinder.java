/*
 * Contract for loading an image from a URL into an ImageView.
 */
package app.ui;

import android.widget.ImageView;

public interface ImageBinder {

    void load(String url, ImageView imageView);

}
