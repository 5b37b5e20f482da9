/*
 * A mutable holder for one ShopTheme, null until a caller assigns it.
 */
package app.ui;

import com.torlanix.data.model.theme.ShopTheme;

public final class ShopThemeHolder {
    public ShopTheme theme;
}
