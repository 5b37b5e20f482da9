/*
 * Sale ranking component item; all behaviour comes from ThemeComponentItem.
 */
package app.ui;

import com.torlanix.data.model.theme.ShopThemeComponent;

public final class SaleRankingItem extends ThemeComponentItem {
    public SaleRankingItem(ShopThemeComponent shopThemeComponent) {
        super(shopThemeComponent);
    }
}
