/*
 * Pairs the flipper's data with its theme component as one list row, keyed by the component's
 * template code.
 */
package app.ui;

/**
 * A theme list row with the fixed view type 1002: the promotion flipper.
 */
public final class PromotionFlipperBlock implements ThemeItem {
    public PromotionData block;
    public ThemeListItem component;
    public String key;

    public PromotionFlipperBlock(PromotionData block, ThemeListItem component) {
        this.block = block;
        this.component = component;
        // Read once here, so later changes to the component's template code are not seen.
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
        return 1002;
    }
}
