/*
 * Carousel component item; all behaviour comes from ThemeComponentItem.
 */
package app.ui;

import com.torlanix.data.model.theme.ShopThemeComponent;

public final class ThemeCarouselItem extends ThemeComponentItem {
    public ThemeCarouselItem(ShopThemeComponent component) {
        super(component);
    }
}
