package app.ui;

/**
 * A theme list row with the fixed view type 1012: the title row of a block.
 */
public final class ThemeBlockItem1012 implements ThemeItem {
    public ImageItem block;
    public SectionHeaderItem component;
    public String key;

    public ThemeBlockItem1012(ImageItem block, SectionHeaderItem component) {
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
        // Must match case 1012 in ThemeAdapter, which picks the route from component.title.
        return 1012;
    }
}
