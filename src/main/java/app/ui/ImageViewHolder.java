/*
 * Binds a StringItem to one image view by handing the loader its value prefixed with "http:", so
 * stored values must be scheme-relative addresses that begin with two slashes.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

public final class ImageViewHolder extends BaseBindViewHolder {
    private final ImageView imageView;

    public ImageViewHolder(View itemView) {
        super(itemView);

        imageView = (ImageView) itemView.findViewById(R.id.item_image_view);
    }

    @Override
    public void bind(Object data, int position) {
        StringItem stringItem = (StringItem) data;
        ImageLoader.getInstance(itemView.getContext()).display("http:" + stringItem.getValue(), imageView);
    }
}
