/*
 * List component item; all behaviour comes from ThemeComponentItem.
 */
package app.ui;

import com.torlanix.data.model.theme.ShopThemeComponent;

public final class ThemeListItem extends ThemeComponentItem {
    public ThemeListItem(ShopThemeComponent component) {
        super(component);
    }
}
