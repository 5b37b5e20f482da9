package app.ui;

/**
 * A theme list row with the fixed view type 1008: one text link of a hot-spot block.
 */
public final class ThemeBlockItem1008 implements ThemeItem {
    public LayoutTemplateItem block;
    public ThemeComponentItem component;
    public String key;

    public ThemeBlockItem1008(LayoutTemplateItem block, ThemeComponentItem component) {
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
        // Must match case 1008 in ThemeAdapter, where getData is cast to LayoutTemplateItem.
        return 1008;
    }
}
