package app.ui;

/**
 * A theme list row with the fixed view type 1007: one of the big hot-spot images of a block,
 * two to a row.
 */
public final class ThemeBlockItem1007 implements ThemeItem {
    public LayoutTemplateItem layoutItem;
    public ThemeComponentItem component;
    public String key;

    public ThemeBlockItem1007(LayoutTemplateItem layoutItem, ThemeComponentItem component) {
        this.layoutItem = layoutItem;
        this.component = component;
        // The key is the component's template code, read once here, so component must not be null.
        this.key = component.getTemplateCode();
    }

    public final ImageItem getData() {
        return this.layoutItem;
    }

    public final ThemeComponentItem getComponent() {
        return this.component;
    }

    public final String getItemKey() {
        return this.key;
    }

    public final int getViewType() {
        // Must match case 1007 in ThemeAdapter, where getData is cast to LayoutTemplateItem.
        return 1007;
    }
}
