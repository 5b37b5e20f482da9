/*
 * Text component item; all behaviour comes from ThemeComponentItem.
 */
package app.ui;

import com.torlanix.data.model.theme.ShopThemeComponent;

public final class ThemeTextItem extends ThemeComponentItem {
    public ThemeTextItem(ShopThemeComponent component) {
        super(component);
    }
}
