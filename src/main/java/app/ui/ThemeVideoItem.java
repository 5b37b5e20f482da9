/*
 * Video component item; all behaviour comes from ThemeComponentItem.
 */
package app.ui;

import com.torlanix.data.model.theme.ShopThemeComponent;

public final class ThemeVideoItem extends ThemeComponentItem {
    public ThemeVideoItem(ShopThemeComponent component) {
        super(component);
    }
}
