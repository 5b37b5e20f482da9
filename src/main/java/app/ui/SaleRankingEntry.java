/*
 * Sale ranking row for the theme adapter, pairing an image item with its component and reporting
 * view type 1010.
 */
package app.ui;

public final class SaleRankingEntry implements ThemeItem {
    /**
     * Public, so callers can reach the concrete SaleRankingImageItem without a cast.
     */
    public SaleRankingImageItem data;
    private SaleRankingItem component;
    private String key;

    public final ImageItem getData() {
        return this.data;
    }

    public final ThemeComponentItem getComponent() {
        return this.component;
    }

    public SaleRankingEntry(SaleRankingImageItem imageItem, SaleRankingItem component) {
        this.data = imageItem;
        this.component = component;
        // The key is read once here, so later config changes on the component do not change it.
        this.key = component.getTemplateCode();
    }

    public final String getItemKey() {
        return this.key;
    }

    /**
     * A fixed type, so the adapter picks the same view holder for every ranking row.
     */
    public final int getViewType() {
        return 1010;
    }
}
