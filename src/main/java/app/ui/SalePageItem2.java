/*
 * Wraps a short sale page record as an ImageItem whose data is the record and whose image URL is
 * its PicUrl; type is 0 and the title is only stored.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageShort;

public final class SalePageItem2<T extends SalePageShort> implements ImageItem {
    public SalePageShort salePage;
    private String title;

    public SalePageItem2(T item, String title) {
        salePage = item;
        this.title = title;
    }

    @Override
    public Object getData() {
        return salePage;
    }

    @Override
    public String getImageUrl() {
        return salePage.PicUrl;
    }

    @Override
    public int getType() {
        return 0;
    }
}
