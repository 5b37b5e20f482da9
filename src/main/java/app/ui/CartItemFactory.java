package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.theme.ShopThemeBlock;

/**
 * Makes the theme list row for one layout template of a block.
 */
public interface CartItemFactory {
    /**
     * Called for one template at a time; the block is passed with it.
     */
    ThemeItem createItem(ShopThemeBlock block, LayoutTemplateData data);
}
