package app.ui;

import com.torlanix.data.model.theme.ShopThemeComponent;

/**
 * Theme component for the shop introduction block.
 */
public final class ShopIntroItem extends ThemeComponentItem {
    public ShopIntroItem(ShopThemeComponent shopThemeComponent) {
        super(shopThemeComponent);
    }
}
