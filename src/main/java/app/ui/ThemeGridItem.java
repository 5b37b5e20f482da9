/*
 * Grid component item; all behaviour comes from ThemeComponentItem.
 */
package app.ui;

import com.torlanix.data.model.theme.ShopThemeComponent;

public final class ThemeGridItem extends ThemeComponentItem {
    public ThemeGridItem(ShopThemeComponent component) {
        super(component);
    }
}
