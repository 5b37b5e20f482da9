package app.ui;

/**
 * Holds the pager adapter of the news tabs; ShopPageType names the kinds of tab, matched against
 * the tab title keys.
 */
public final class ShopPagerController {

    /**
     * Constant names are matched against the tab title keys, so renaming a constant breaks the
     * match.
     */
    public enum ShopPageType {
        Home,
        SalePageList,
        HotSaleRanking,
        InfoModule,
        FanPage,
        Location
    }

    MainPagerAdapter pagerAdapter;
}
