/*
 * Page-change listener for the shop pager. On each page selection it maps the page's title key to
 * a localized title stored on NewsTabFragment and reports the screen name with it. It also sends a
 * flipping event when the user starts dragging.
 */
package app.ui;

import android.support.v4.view.ViewPager;

/**
 * Action for tab change
 */
final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    private NewsTabFragment fragment;

    TabPageChangeListener(NewsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // The adapter's titles hold page type names; position must be within the list.
        String pageName = fragment.pagerAdapter.titles.get(position);
        // Keys are compared with enum constant names. A name that matches none leaves title
        // unchanged, so the previous title is reported again.
        if (pageName.equals(ShopPagerController.ShopPageType.Home.name())) {
            fragment.title = fragment.getString(R.string.shop_introduction_fragment_title_home);
        } else if (pageName.equals(ShopPagerController.ShopPageType.SalePageList.name())) {
            fragment.title = fragment.getString(R.string.shop_introduction_fragment_title_products);
        } else if (pageName.equals(ShopPagerController.ShopPageType.HotSaleRanking.name())) {
            fragment.title = fragment.getString(R.string.shop_introduction_fragment_title_hot_sale_ranking);
        } else if (pageName.equals(ShopPagerController.ShopPageType.InfoModule.name())) {
            fragment.title = fragment.getString(R.string.shop_introduction_fragment_title_infomodule);
        } else if (pageName.equals(ShopPagerController.ShopPageType.FanPage.name())) {
            fragment.title = fragment.getString(R.string.shop_introduction_fragment_title_blog);
        } else if (pageName.equals(ShopPagerController.ShopPageType.Location.name())) {
            fragment.title = fragment.getString(R.string.shop_introduction_fragment_title_location);
        }

        // Same screen-name format as NewsTabFragment.onStart.
        Analytics.setScreenName2(fragment.getString(R.string.ga_screen_name_shop_intro_level2) + fragment.title);
        Analytics.sendScreenHit();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // State 1 is ViewPager.SCROLL_STATE_DRAGGING, so the event fires once when a drag starts
        // and not on settling (2) or idle (0).
        if (state == 1) {
            Analytics.sendEvent(
                    fragment.getString(R.string.ga_list_flipping),
                    fragment.getString(R.string.ga_main),
                    fragment.getString(R.string.ga_push));
        }
    }
}
