/*
 * Link component item; all behaviour comes from ThemeComponentItem.
 */
package app.ui;

import com.torlanix.data.model.theme.ShopThemeComponent;

public final class ThemeLinkItem extends ThemeComponentItem {
    public ThemeLinkItem(ShopThemeComponent component) {
        super(component);
    }
}
