/*
 * Info module component item; all of its behaviour comes from ThemeComponentItem.
 */
package app.ui;

import com.torlanix.data.model.theme.ShopThemeComponent;

public final class InfoModuleItem extends ThemeComponentItem {
    public InfoModuleItem(ShopThemeComponent shopThemeComponent) {
        super(shopThemeComponent);
    }
}
