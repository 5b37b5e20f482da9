/*
 * Recommended sale page component item; behaviour comes entirely from ThemeComponentItem.
 */
package app.ui;

import com.torlanix.data.model.theme.ShopThemeComponent;

public final class RecommendSaleItem extends ThemeComponentItem {
    public RecommendSaleItem(ShopThemeComponent component) {
        super(component);
    }
}
