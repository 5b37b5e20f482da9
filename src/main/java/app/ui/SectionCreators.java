package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.theme.ShopThemeBlock;

/**
 * The row makers for the template blocks of the home page, one per kind of block; each row keeps
 * its template under the key of its block.
 */
public final class SectionCreators {

    /**
     * The constructor is private because the class is only a holder for the creators and their
     * shared helper.
     */
    private SectionCreators() {
    }

    /**
     * Every creator builds its row through this method. The row holds the template under the
     * component's template code.
     */
    static LayoutTemplateItem templateItem(ThemeComponentItem component, LayoutTemplateData data) {
        return new LayoutTemplateItem<>(2255, component.getTemplateCode(), data);
    }

    /**
     * 主題活動看板: a banner.
     */
    public static final class ThemeAdCreator implements CartItemFactory {
        /**
         * This builds the same row class and component as BannerCreator, so both kinds of block
         * look alike.
         */
        @Override
        public final ThemeItem createItem(ShopThemeBlock block, LayoutTemplateData data) {
            ThemeBannerItem component = new ThemeBannerItem(block.Component);
            return new ThemeBlockItem1004(templateItem(component, data), component);
        }
    }

    /**
     * 主題活動商品: a product with its picture, title and price.
     */
    public static final class ThemeProductCreator implements CartItemFactory {
        @Override
        public final ThemeItem createItem(ShopThemeBlock block, LayoutTemplateData data) {
            // This is the only creator that uses the grid component for its block.
            ThemeGridItem component = new ThemeGridItem(block.Component);
            return new ThemeBlockItem1006(templateItem(component, data), component);
        }
    }

    /**
     * 焦點活動大圖: one of the big pictures.
     */
    public static final class HotSpotAdCreator implements CartItemFactory {
        @Override
        public final ThemeItem createItem(ShopThemeBlock block, LayoutTemplateData data) {
            // This uses the same banner component as the other banner blocks, but with its own row
            // class.
            ThemeBannerItem component = new ThemeBannerItem(block.Component);
            return new ThemeBlockItem1007(templateItem(component, data), component);
        }
    }

    /**
     * 焦點活動文字: a text link.
     */
    public static final class HotSpotTextCreator implements CartItemFactory {
        @Override
        public final ThemeItem createItem(ShopThemeBlock block, LayoutTemplateData data) {
            // The text component is used only for this kind of block.
            ThemeTextItem component = new ThemeTextItem(block.Component);
            return new ThemeBlockItem1008(templateItem(component, data), component);
        }
    }

    /**
     * 促銷看板: a banner.
     */
    public static final class BannerCreator implements CartItemFactory {
        @Override
        public final ThemeItem createItem(ShopThemeBlock block, LayoutTemplateData data) {
            ThemeBannerItem component = new ThemeBannerItem(block.Component);
            return new ThemeBlockItem1004(templateItem(component, data), component);
        }
    }

    /**
     * 形象圖: a picture as wide as the list.
     */
    public static final class ImageCreator implements CartItemFactory {
        @Override
        public final ThemeItem createItem(ShopThemeBlock block, LayoutTemplateData data) {
            // This uses the same banner component as BannerCreator. Only the row class differs,
            // and that class sets the width.
            ThemeBannerItem component = new ThemeBannerItem(block.Component);
            return new ThemeBlockItem1003(templateItem(component, data), component);
        }
    }
}
