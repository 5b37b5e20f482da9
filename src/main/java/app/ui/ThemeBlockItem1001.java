package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * A theme list row with the fixed view type 1001: the banners of one ad code in a flipper.
 */
public final class ThemeBlockItem1001 implements ThemeItem {
    public LayoutListItem block;
    public ThemeCarouselItem component;
    public String key;
    /**
     * The banner last tapped, for the click handler.
     */
    public LayoutTemplateData currentData;

    public ThemeBlockItem1001(LayoutListItem block, ThemeCarouselItem component) {
        this.block = block;
        this.component = component;
        // getItemKey returns the component's template code, read once here; component must not be
        // null.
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
        // Must match case 1001 in ThemeAdapter's createItemViewHolder and onItemClick.
        return 1001;
    }
}
