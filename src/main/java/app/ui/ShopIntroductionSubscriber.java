/*
 * Builds the shop page's tabs once the introduction response arrives, then stores the shop's
 * OnlineCRMCode and announces it. For each key of TabTitles.screenNames that matches a
 * ShopPageType name, onNext appends the key and a matching fragment to the pager adapter's two
 * lists in the same step. This keeps the lists aligned by index, as MainPagerAdapter requires.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torlanix.data.model.shopinfo.ShopIntroduction;

import de.greenrobot.event.EventBus;

final class ShopIntroductionSubscriber extends ErrorSubscriber {
  private NewsTabFragment fragment;

  ShopIntroductionSubscriber(NewsTabFragment newsTabFragment) {
    fragment = newsTabFragment;
  }

  /**
   * Add tabFragments according to shop's introduction.
   *
   * @param response Result from api of introductions.
   */
  @Override
  public void onNext(Object response) {
    // A response of another type throws ClassCastException here. A null response skips all work,
    // including attaching the tab strip.
    ShopIntroduction res = (ShopIntroduction) response;
    if (res != null) {
      ShopPagerController tabs = fragment.tabProvider;
      if (res.ShopIntroduceEntity_2 != null) {

        // Tab order follows the map's key iteration order, and keys matching no page type get no
        // tab. The lists are never cleared here, so a second response appends a second set.
        for (String key : TabTitles.screenNames.keySet()) {

          if (key.equals(ShopPagerController.ShopPageType.Home.name())) {
            tabs.pagerAdapter.titles.add(key);
            Fragment item =
                ShopIntroductionFragment.newInstance(
                    res);
            tabs.pagerAdapter.fragments.add(item);

          } else if (key.equals(ShopPagerController.ShopPageType.SalePageList.name())) {
            tabs.pagerAdapter.titles.add(key);
            Fragment item =
                SalePageListFragment.newInstance(
                    res.ShopIntroduceEntity_2.CategoryId, PageSource.Shop);
            tabs.pagerAdapter.fragments.add(item);

          } else if (key.equals(ShopPagerController.ShopPageType.HotSaleRanking.name())) {
            tabs.pagerAdapter.titles.add(key);
            AppContext.getAppResources();
            Fragment item = RankingFragment.newInstanceWithTitle(2255,
                "\u71b1\u92b7\u6392\u884c\u699c", 20);
            tabs.pagerAdapter.fragments.add(item);

          } else if (key.equals(ShopPagerController.ShopPageType.InfoModule.name())) {
            tabs.pagerAdapter.titles.add(key);
            Fragment item =
                new InfoModuleFragment();
            tabs.pagerAdapter.fragments.add(item);

          } else if (key.equals(ShopPagerController.ShopPageType.FanPage.name())) {
            tabs.pagerAdapter.titles.add(key);
            Fragment item =
                FanPageFragment.newInstance(false);
            tabs.pagerAdapter.fragments.add(item);

          } else if (key.equals(ShopPagerController.ShopPageType.Location.name())) {
            Bundle args = new Bundle();
            // The whole response travels to the location fragment as a parcelable argument keyed
            // by the ShopIntroduction class name.
            args.putParcelable(ShopIntroduction.class.getName(), res);
            tabs.pagerAdapter.titles.add(key);
            Fragment item =
                Fragment.instantiate(AppContext.getInstance(), LocationListFragment.class.getName(), args);
            tabs.pagerAdapter.fragments.add(item);
          }
        }
        tabs.pagerAdapter.notifyDataSetChanged();
      }
      // Runs even when ShopIntroduceEntity_2 is null, attaching the strip with whatever tabs the
      // adapter already holds.
      ContentDescriptionUtils.setMainTabDescriptions(fragment.tabStrip, fragment.tabProvider.pagerAdapter.getCount());
      fragment.tabStrip.setViewPager(fragment.viewPager);

      if (res.ShopIntroduceEntity_2 != null) {
        // Save shop's OnlineCRMCode in SharedPreference
        SharedPreferences pref =
            fragment.getActivity().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("com.torlanix.shop.onlineCRMCode", res.ShopIntroduceEntity_2.OnlineCRMCode);
        // commit writes synchronously, so the code is stored before the event below is posted and
        // a subscriber reading the preference sees it.
        editor.commit();

        // Notify that the OnlineCRMCode is available
        EventBus.getDefault().post("onOnlineCRMCodeAvailable");
      }
    }
  }
}
