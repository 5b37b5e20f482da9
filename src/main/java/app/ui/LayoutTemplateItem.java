/*
 * Wraps a single layout template entry as an ImageItem whose image URL is the entry's full picture
 * URL and whose type is its picture height.
 */
package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateData;

public final class LayoutTemplateItem<T extends LayoutTemplateData> implements ImageItem {
    public LayoutTemplateData data;
    private int layoutId;
    private String title;

    @Override
    public Object getData() {
        return data;
    }

    public LayoutTemplateItem(int id, String title, T item) {
        this.layoutId = id;
        this.title = title;
        this.data = item;
    }

    @Override
    public String getImageUrl() {
        // data and its PicturePath must be non-null here, or this throws NullPointerException.
        return data.PicturePath.FullUrl;
    }

    @Override
    public int getType() {
        return data.PicHeight;
    }
}
