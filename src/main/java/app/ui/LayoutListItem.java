/*
 * Presents a list of layout template entries as one ImageItem whose data is that list; it has no
 * image URL, reports type 0 and keeps the title.
 */
package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateData;

import java.util.ArrayList;

public final class LayoutListItem<T extends ArrayList<LayoutTemplateData>> implements ImageItem {
    public int shopId = 2255;
    public ArrayList<LayoutTemplateData> items;
    private String title;

    @Override
    public Object getData() {
        return items;
    }

    /**
     * The items list is stored by reference, so later changes to it show through getData.
     */
    public LayoutListItem(int shopId, String title, T items) {
        this.title = title;
        this.items = items;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
