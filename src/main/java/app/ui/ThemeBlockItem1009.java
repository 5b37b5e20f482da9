/*
 * Pairs an info module picture with its module as a row of view type 1009, keyed by template code.
 */
package app.ui;

/**
 * A theme list row with the fixed view type 1009: one info module entry.
 */
public final class ThemeBlockItem1009 implements ThemeItem {
    public InfoModuleImageItem block;
    public InfoModuleItem component;
    public String key;

    public ThemeBlockItem1009(InfoModuleImageItem block, InfoModuleItem component) {
        this.block = block;
        this.component = component;
        // Read once here, so a null component fails now and later code changes are not seen.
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
        return 1009;
    }
}
