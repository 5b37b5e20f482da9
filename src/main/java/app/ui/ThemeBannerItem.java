/*
 * Banner component item; all behaviour comes from ThemeComponentItem.
 */
package app.ui;

import com.torlanix.data.model.theme.ShopThemeComponent;

public final class ThemeBannerItem extends ThemeComponentItem {
    public ThemeBannerItem(ShopThemeComponent shopThemeComponent) {
        super(shopThemeComponent);
    }
}
