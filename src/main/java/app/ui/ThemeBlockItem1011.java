package app.ui;

/**
 * A theme list row with the fixed view type 1011: one recommended sale page, two to a row.
 */
public final class ThemeBlockItem1011 implements ThemeItem {
    public SalePageItem2 block;
    public RecommendSaleItem component;
    public String key;

    public ThemeBlockItem1011(SalePageItem2 block, RecommendSaleItem component) {
        this.block = block;
        this.component = component;
        // The key is the component's template code, read once here, so component must not be null.
        this.key = component.getTemplateCode();
    }

    public final ImageItem getData() {
        return this.block;
    }

    public final ThemeComponentItem getComponent() {
        return this.component;
    }

    public final String getItemKey() {
        return this.key;
    }

    public final int getViewType() {
        // Must match case 1011 in ThemeAdapter, which opens block.salePage's product page.
        return 1011;
    }
}
