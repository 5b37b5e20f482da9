/*
 * Turns three kinds of input into Navigator objects that open an activity, swap a fragment or
 * redirect to a content host: a URL string, a layout template item, and a push notification
 * message. createFromText lowercases and parses the URL and requires its host to be on the
 * primary, optional secondary or third configured domain. It rejects ref links for other shops,
 * then tries literal path regexes and after them regexes from ApiConfig, and returns null when
 * nothing fits. createFromLayout and createFromNotify map an enum target type to a route, and
 * link-based layout targets reuse createFromText before falling back to an in-app web fragment.
 * Shared private helpers build the home route and the left-menu fragment route, and pull numeric
 * ids out of paths with -999 meaning not found.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.torlanix.R;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.layout.LayoutTargetInfo;
import com.torlanix.data.model.layout.LayoutTemplateData;

import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no fields; every navigator is built fresh per call from the argument, static configuration
 * and the stored auth cookie in preferences, so calls do not depend on each other's order.
 */
public final class DeepLinkRouter implements NavigatorFactory {
  /**
   * Returns a navigator for an in-app URL, or null when the URL does not parse, has no path, is on
   * a foreign host, is a ref link for another shop, or matches no rule. The literal rules run
   * first; a literal branch that matches but builds nothing lets control fall into the ApiConfig
   * rules instead of returning.
   */
  @Override
  public Navigator createFromText(String targetUrl) {
    // Every regex below is matched against the lowercased URL, so all patterns are written in
    // lowercase, and values read back from it, such as the search query, arrive lowercased too.
    String checkedUrl = null;
    if (targetUrl != null) {
      checkedUrl = targetUrl.toLowerCase();
    }

    URI uri;
    String path;
    try {
      // URI.create throws IllegalArgumentException on a syntax error, for example a raw space in
      // the URL, and that is mapped straight to null.
      uri = URI.create(checkedUrl);
    } catch (IllegalArgumentException e) {
      return null;
    }
    if (uri != null && uri.getPath() != null) {
      path = uri.getPath();
    } else {
      return null;
    }

    // check primary domain on host
    boolean onDomainHost = isHostOnDomain(uri.getHost(), StringDecoder.getFirstValue());

    // check secondary domain on host
    if (!onDomainHost) {
      // The secondary domain is consulted only when DomainSettings.hasKeyY reports one, so an
      // unset key never reaches isHostOnDomain.
      onDomainHost = DomainSettings.hasKeyY()
          && isHostOnDomain(uri.getHost(), DomainSettings.getKeyY());
    }

    if (!onDomainHost) {
      onDomainHost = isHostOnDomain(uri.getHost(), StringDecoder.getSecondValue());
    }

    // A relative link has a null host and always stops here; createFromLayout prefixes a host onto
    // relative links before calling this method for that reason.
    if (!onDomainHost) {
      return null;
    }

    // Ref paths for other shops are dropped before any routing. Worked: "/ref/2255/abc" passes;
    // "/ref/123" returns null; "/ref/22550" also returns null, because after 2255 the pattern
    // allows only the end, "/" or "/" plus non-space characters.
    if (isRefUrl(path) && !Pattern.compile("/(ref|v2/official/ref)/2255(/|/\\S*|)").matcher(path).matches()) {
      return null;
    }

    if (path.matches("(/v2/official/|/)salepage/index/\\d+/{0,1}")) {
      // 單一商品頁
      int id = findGroupId("/(\\d+)/{0,1}", 1, path);
      // Worked: "/v2/official/salepage/index/123/" gives the first "/digits" run "/123/", so id is
      // 123; "/v2" is skipped because a letter follows its slash.
      if (id != -999) {
        Bundle extras = new Bundle();
        // The same three extras, with category id -1 and PageSource.Shop, are built by the
        // ApiConfig sale-page rule and the SalePage cases of both other factory methods, so the
        // product screen always receives one shape.
        extras.putInt("com.torlanix.product.extra.salePageId", id);
        extras.putInt("com.torlanix.product.extra.categoryId", -1);
        extras.putSerializable("com.torlanix.product.extra.categoryType",
                PageSource.Shop);
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = R.anim.activity_slide_in_right;
        navigator.exitAnim = R.anim.activity_hold;
        navigator.activityClass = ProductPlusAdapter.class;
        navigator.extras = extras;
        return navigator;
      }
    } else if (path.matches("(/v2/official/\\d+/{0,1}|/\\d+/{0,1})")) {
      // Paths made only of a number, such as "/123" or "/v2/official/45/", send the user to the
      // home activity; the number is not read.
      return buildLowMemoryActivityRoute();
    } else if (path.matches("/shop/home/\\d+/{0,1}")) {
      return buildLowMemoryActivityRoute();
    } else if (path.matches("/home/salepagecategory/\\d+/{0,1}")) {
      return buildLowMemoryActivityRoute();
    } else if (path.matches("(/v2/official/|/shop/)salepagecategory/\\d+/{0,1}")) {
      // 品牌分類商品列表
      int id = findGroupId("/(\\d+)/{0,1}", 1, path);
      if (id != -999) {
        // List mode and sort order are parsed from the whole lowercased URL, query included,
        // whereas the ApiConfig category rules below pass null and SortType.c instead.
        ListMode listMode = DeepLinkParser.parseListMode(checkedUrl);
        SortType sortType = DeepLinkParser.parseSortOrder(checkedUrl);
        return NavigationHelper.buildCategoryRoute(id, PageSource.Shop, listMode, sortType);
      }
    } else if (path.matches("(/v2/official/|/)coupon/detail/\\d+/{0,1}")) {
      // 購物金內頁
      int id = findGroupId("/(\\d+)/{0,1}", 1, path);
      if (id != -999) {
        // The second flag is true here and false in the ApiConfig coupon rule, so the two URL
        // forms for a coupon detail build different routes.
        return NavigationHelper.buildCouponRoute(id, true, false);
      }
    } else if (path.matches("(/v2/official/|/)coupon/list/{0,1}")) {
      // 購物金清單
      FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
      redirect.fragmentClass = CouponTabFragment.class;
      redirect.action = "com.torlanix.CONTENT_REDIRECT";
      redirect.enterAnim = R.anim.activity_slide_in_right;
      redirect.exitAnim = R.anim.activity_hold;
      return redirect;
    } else if (path.matches("(/v2/official/|/)article/detail/\\d+/{0,1}")) {
      // 文章內頁
      int id = findGroupId("/(\\d+)/{0,1}", 1, path);
      if (id != -999) {
        // Article detail always pairs with the secondary key, video with the tertiary key and
        // album with the primary key; the same pairing is kept in every branch and case of this
        // class, so a new info-module route should follow it.
        return NavigationHelper.buildInfomoduleDetailRoute("article", id,
            DomainSettings.getSecondaryKey());
      }
    } else if (path.matches("(/v2/official/|/)video/detail/\\d+/{0,1}")) {
      // 影片內頁
      int id = findGroupId("/(\\d+)/{0,1}", 1, path);
      if (id != -999) {
        return NavigationHelper.buildInfomoduleDetailRoute("video", id,
            DomainSettings.getTertiaryKey());
      }
    } else if (path.matches("(/v2/official/|/)album/detail/\\d+/{0,1}")) {
      // 相簿內頁
      int id = findGroupId("/(\\d+)/{0,1}", 1, path);
      if (id != -999) {
        return NavigationHelper.buildInfomoduleDetailRoute("album", id,
            DomainSettings.getPrimaryKey());
      }
    } else if (path.matches("(/v2/official/|/)search")) {
      // getQueryParameter returns null when "q" is absent, and the search route then receives
      // null; the -1 and 2255 arguments are fixed for every search link.
      String queryParameter = Uri.parse(checkedUrl).getQueryParameter("q");
      ListMode listMode = DeepLinkParser.parseListMode(checkedUrl);
      SortType sortType = DeepLinkParser.parseSortOrder(checkedUrl);
      return NavigationHelper.buildSearchRoute(queryParameter, -1, PageSource.Shop, listMode,
          sortType, 2255);
    } else if (path.matches("(/v2/official/|/)ecoupon/list/{0,1}")) {
      // 電子折價卷（優惠取得）
      Bundle args = new Bundle();
      // This and the myecoupon branch open the same fragment and differ only in the tab key value,
      // 0 here and 1 there.
      args.putInt("ecoupontabFragment.tab.key", 0);
      args.putBoolean("com.torlanix.extra.loadHomeBtn", false);

      FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
      redirect.fragmentClass = ECouponListFragment3.class;
      redirect.action = "com.torlanix.CONTENT_REDIRECT";
      redirect.enterAnim = R.anim.activity_slide_in_right;
      redirect.exitAnim = R.anim.activity_hold;
      redirect.arguments = args;
      return redirect;
    } else if (path.matches("(/v2/official/|/)ecoupon/detail/\\d+/{0,1}")) {
      // 電子折價卷內頁
      int id = findGroupId("/(\\d+)/{0,1}", 1, path);
      if (id != -999) {
        Bundle args = new Bundle();
        // The e-coupon detail always opens with bundle.isshoppingcart false; the same two keys are
        // used by the ApiConfig e-coupon rule and the ECoupon notification case.
        args.putInt("bundle.id", id);
        args.putBoolean("bundle.isshoppingcart", false);

        FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
        redirect.fragmentClass = ECouponDetailFragment.class;
        redirect.action = "com.torlanix.CONTENT_REDIRECT";
        redirect.enterAnim = R.anim.activity_slide_in_right;
        redirect.exitAnim = R.anim.activity_hold;
        redirect.arguments = args;
        return redirect;
      }
    } else if (path.matches("(/v2/official/|/)ecoupon/myecoupon/{0,1}")) {
      // 電子折價卷（我的折價卷）
      Bundle args = new Bundle();
      args.putInt("ecoupontabFragment.tab.key", 1);
      args.putBoolean("com.torlanix.extra.loadHomeBtn", false);

      FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
      redirect.fragmentClass = ECouponListFragment3.class;
      redirect.action = "com.torlanix.CONTENT_REDIRECT";
      redirect.enterAnim = R.anim.activity_slide_in_right;
      redirect.exitAnim = R.anim.activity_hold;
      redirect.arguments = args;
      return redirect;
    } else if (path.matches("/hotsaleranking/\\w+/{0,1}")) {
      AppContext.getInstance();
      // The \w+ segment of the path is ignored; every ranking link gets the same route with the
      // same title literal.
      return NavigationHelper.buildRankingRoute("\u71b1\u92b7\u6392\u884c\u699c");
    } else if (path.startsWith("/shop/hotsaleranking/")) {
      AppContext.getInstance();
      return NavigationHelper.buildRankingRoute("\u71b1\u92b7\u6392\u884c\u699c");
    } else if (path.matches("(/v2/official/|/)promotion/detail/\\d+/{0,1}")) {
      // Promotion Detail
      int id = findGroupId("/(\\d+)/{0,1}", 1, path);
      if (id != -999) {
        // The false flag is passed for every promotion route in this class, whatever the source.
        return NavigationHelper.buildPromotionRoute(id, false);
      }
    } else if (path.matches("/shop/storelist/\\d+/{0,1}")) {
      // location list
      int id = findGroupId("/(\\d+)/{0,1}", 1, path);
      // Here the shop id comes from the path, whereas both ApiConfig location-list rules and the
      // LocationList notification case pass the fixed 2255.
      if (id != -999) {
        Bundle args = new Bundle();
        args.putInt("com.torlanix.o2oshop.shoplist.ShopId", id);

        FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
        redirect.fragmentClass = LocationListFragment.class;
        redirect.action = "com.torlanix.CONTENT_REDIRECT";
        redirect.enterAnim = R.anim.activity_slide_in_right;
        redirect.exitAnim = R.anim.activity_hold;
        redirect.arguments = args;
        return redirect;
      }
    } else if (path.matches("(/v2/official/{0,1}|/{0,1})")) {
      return buildLowMemoryActivityRoute();
    } else if (path.matches("/shop/articledetail/\\d+/\\d+/{0,1}")) {
      // 文章內頁
      int id = findGroupId("/(\\d+)/(\\d+)/{0,1}", 2, path);
      // Group 2 takes the second number: "/shop/articledetail/7/88" yields 88, and the first
      // number is not used.
      if (id != -999) {
        return NavigationHelper.buildInfomoduleDetailRoute("article", id,
            DomainSettings.getSecondaryKey());
      }
    } else if (path.matches("/shop/videodetail/\\d+/\\d+/{0,1}")) {
      // 影片內頁
      int id = findGroupId("/(\\d+)/(\\d+)/{0,1}", 2, path);
      if (id != -999) {
        return NavigationHelper.buildInfomoduleDetailRoute("video", id,
            DomainSettings.getTertiaryKey());
      }
    } else if (path.matches("/shop/albumdetail/\\d+/\\d+/{0,1}")) {
      // 相簿內頁
      int id = findGroupId("/(\\d+)/(\\d+)/{0,1}", 2, path);
      if (id != -999) {
        return NavigationHelper.buildInfomoduleDetailRoute("album", id,
            DomainSettings.getPrimaryKey());
      }
    } else if (path.matches("/v2/shop/infomodulelist")) {
      // the list type is given after the '#'
      String fragmentPart = uri.toString().substring(uri.toString().indexOf("#") + 1);
      if (fragmentPart.matches("/articlelist/{0,1}")) {
        return NavigationHelper.buildInfomoduleListRoute(2255, InfomoduleType.ARTICLE, false,
            DomainSettings.getSecondaryKey());
      }
      if (fragmentPart.matches("/albumlist/{0,1}")) {
        return NavigationHelper.buildInfomoduleListRoute(2255, InfomoduleType.ALBUM, false,
            DomainSettings.getPrimaryKey());
      }
      if (fragmentPart.matches("/videolist/{0,1}")) {
        return NavigationHelper.buildInfomoduleListRoute(2255, InfomoduleType.VIDEO, false,
            DomainSettings.getTertiaryKey());
      }
    } else if (path.matches("/v2/activity/\\d+/{0,1}")) {
      // Worked: "/v2/activity/5/" finds "/5/" and passes 5 as activityId; "/v2" is not taken
      // because a letter follows its slash.
      int id = findGroupId("/(\\d+)/{0,1}", 1, path);
      if (id != -999) {
        Bundle extras = new Bundle();
        extras.putInt("activityId", id);

        ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = R.anim.activity_slide_in_right;
        navigator.exitAnim = R.anim.activity_hold;
        navigator.activityClass = ActivityDetailActivity.class;
        navigator.extras = extras;
        return navigator;
      }
    } else if (path.matches("/tradesorder/tradesorderlist/{0,1}")) {
      // A route is produced only when no auth cookie is stored; with a cookie the branch returns
      // null at once, before the ApiConfig rules are tried.
      if (ContextHolder.getInstance(AppContext.getInstance()).dataStore.preferences
          .getString("com.torlanix.cookie.auth", null) == null) {
        return NavigationHelper.createRoute(HomeWebFragment.class.getName(), null, false);
      }
      return null;
    } else if (path.matches("/question/customerservicecenter/{0,1}")) {
      if (ContextHolder.getInstance(AppContext.getInstance()).dataStore.preferences
          .getString("com.torlanix.cookie.auth", null) == null) {
        return NavigationHelper.createRoute(HelpWebFragment.class.getName(), null, false);
      }
      return null;
    } else if (path.matches("/question/questioninsert/0")) {
      if (ContextHolder.getInstance(AppContext.getInstance()).dataStore.preferences
          .getString("com.torlanix.cookie.auth", null) == null) {
        Bundle args = new Bundle();
        args.putString("com.torlanix.extra.url", targetUrl);
        return NavigationHelper.createRoute(ArgumentUrlWebFragment.class.getName(), args, false);
      }
      return null;
    } else if (path.matches("/v2/promotion/list/{0,1}")) {
      FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
      redirect.fragmentClass = ComingToEndFragment.class;
      redirect.action = "com.torlanix.CONTENT_REDIRECT";
      redirect.enterAnim = R.anim.activity_slide_in_right;
      redirect.exitAnim = R.anim.activity_hold;
      return redirect;
    } else if (path.matches("/shop/\\d+/{0,1}") && findGroupId("/(\\d+)/{0,1}", 1, path) != -999) {
      return buildLowMemoryActivityRoute();
    }

    // The second chain matches against regexes from ApiConfig, then extracts ids with fixed
    // sub-patterns such as "/salepage/(\\d+)". If an ApiConfig regex accepts a path lacking that
    // sub-pattern, the id is -999, nothing is returned and the method ends with null.
    if (path.matches(ApiConfig.getSalePagePathRegex())) {
      // 單一商品頁
      int id = findGroupId("/salepage/(\\d+)/{0,1}", 1, path);
      if (id != -999) {
        Bundle extras = new Bundle();
        extras.putInt("com.torlanix.product.extra.salePageId", id);
        extras.putInt("com.torlanix.product.extra.categoryId", -1);
        extras.putSerializable("com.torlanix.product.extra.categoryType",
                PageSource.Shop);
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = R.anim.activity_slide_in_right;
        navigator.exitAnim = R.anim.activity_hold;
        navigator.activityClass = ProductPlusAdapter.class;
        navigator.extras = extras;
        return navigator;
      }
    } else if (path.matches(ApiConfig.getMallSalePageCategoryPathRegex())) {
      // 全站分類商品列表
      int id = findGroupId("/mallsalepagecategory/(\\d+)/{0,1}", 1, path);
      // Mall and shop category rules differ only in PageSource; both pass a null list mode and
      // SortType.c rather than reading them from the URL.
      if (id != -999) {
        return NavigationHelper.buildCategoryRoute(id, PageSource.Mall, null,
            SortType.c);
      }
    } else if (path.matches(ApiConfig.getShopSalePageCategoryPathRegex())) {
      // 品牌分類商品列表
      int id = findGroupId("/shopsalepagecategory/(\\d+)/{0,1}", 1, path);
      if (id != -999) {
        return NavigationHelper.buildCategoryRoute(id, PageSource.Shop, null,
            SortType.c);
      }
    } else if (path.matches(ApiConfig.getLocationListPathRegex())) {
      // location list
      Bundle args = new Bundle();
      // The shop id is the fixed 2255, not a value from the path.
      args.putInt("com.torlanix.o2oshop.shoplist.ShopId", 2255);

      FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
      redirect.fragmentClass = LocationListFragment.class;
      redirect.action = "com.torlanix.CONTENT_REDIRECT";
      redirect.enterAnim = R.anim.activity_slide_in_right;
      redirect.exitAnim = R.anim.activity_hold;
      redirect.arguments = args;
      return redirect;
    } else if (path.matches(ApiConfig.getCouponListPathRegex())) {
      // 購物金清單
      FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
      redirect.fragmentClass = CouponTabFragment.class;
      redirect.action = "com.torlanix.CONTENT_REDIRECT";
      redirect.enterAnim = R.anim.activity_slide_in_right;
      redirect.exitAnim = R.anim.activity_hold;
      return redirect;
    } else if (path.matches(ApiConfig.getCouponPathRegex())) {
      // 購物金內頁
      int id = findGroupId("/coupon/(\\d+)/{0,1}", 1, path);
      if (id != -999) {
        // Both flags are false here, unlike the literal coupon detail rule, which passes true as
        // the second flag.
        return NavigationHelper.buildCouponRoute(id, false, false);
      }
    } else if (path.matches(ApiConfig.getArticlePathRegex())) {
      // 文章內頁
      int id = findGroupId("/article/(\\d+)/{0,1}", 1, path);
      if (id != -999) {
        return NavigationHelper.buildInfomoduleDetailRoute("article", id,
            DomainSettings.getSecondaryKey());
      }
    } else if (path.matches(ApiConfig.getVideoPathRegex())) {
      // 影片內頁
      int id = findGroupId("/video/(\\d+)/{0,1}", 1, path);
      if (id != -999) {
        return NavigationHelper.buildInfomoduleDetailRoute("video", id,
            DomainSettings.getTertiaryKey());
      }
    } else if (path.matches(ApiConfig.getAlbumPathRegex())) {
      // 相簿內頁
      int id = findGroupId("/album/(\\d+)/{0,1}", 1, path);
      if (id != -999) {
        return NavigationHelper.buildInfomoduleDetailRoute("album", id,
            DomainSettings.getPrimaryKey());
      }
    } else if (path.matches(ApiConfig.getECouponPathRegex())) {
      // 電子折價卷內頁
      int id = findGroupId("/ecoupon/(\\d+)/{0,1}", 1, path);
      if (id != -999) {
        Bundle args = new Bundle();
        args.putInt("bundle.id", id);
        args.putBoolean("bundle.isshoppingcart", false);

        FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
        redirect.fragmentClass = ECouponDetailFragment.class;
        redirect.action = "com.torlanix.CONTENT_REDIRECT";
        redirect.enterAnim = R.anim.activity_slide_in_right;
        redirect.exitAnim = R.anim.activity_hold;
        redirect.arguments = args;
        return redirect;
      }
    } else if (path.matches(ApiConfig.getECouponListPathRegex())) {
      // 電子折價卷（優惠取得）
      Bundle args = new Bundle();
      args.putInt("ecoupontabFragment.tab.key", 0);
      args.putBoolean("com.torlanix.extra.loadHomeBtn",
              false);

      FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
      redirect.fragmentClass = ECouponListFragment3.class;
      redirect.action = "com.torlanix.CONTENT_REDIRECT";
      redirect.enterAnim = R.anim.activity_slide_in_right;
      redirect.exitAnim = R.anim.activity_hold;
      redirect.arguments = args;
      return redirect;
    } else if (path.matches(ApiConfig.getMyECouponListPathRegex())) {
      // 電子折價卷（我的折價卷）
      Bundle args = new Bundle();
      args.putInt("ecoupontabFragment.tab.key", 1);
      args.putBoolean("com.torlanix.extra.loadHomeBtn",
              false);

      FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
      redirect.fragmentClass = ECouponListFragment3.class;
      redirect.action = "com.torlanix.CONTENT_REDIRECT";
      redirect.enterAnim = R.anim.activity_slide_in_right;
      redirect.exitAnim = R.anim.activity_hold;
      redirect.arguments = args;
      return redirect;
    } else if (path.matches(ApiConfig.getHotSaleDailyPathRegex())) {
      AppContext.getInstance();
      // Daily and weekly hot-sale paths build the identical ranking route with one title literal.
      return NavigationHelper.buildRankingRoute("\u71b1\u92b7\u6392\u884c\u699c");
    } else if (path.matches(ApiConfig.getHotSaleWeeklyPathRegex())) {
      AppContext.getInstance();
      return NavigationHelper.buildRankingRoute("\u71b1\u92b7\u6392\u884c\u699c");
    } else if (path.matches(ApiConfig.getArticleListPathRegex())) {
      // 文章清單
      return NavigationHelper.buildInfomoduleListRoute(2255, InfomoduleType.ARTICLE, false,
          DomainSettings.getSecondaryKey());
    } else if (path.matches(ApiConfig.getVideoListPathRegex())) {
      // 影片清單
      return NavigationHelper.buildInfomoduleListRoute(2255, InfomoduleType.VIDEO, false,
          DomainSettings.getTertiaryKey());
    } else if (path.matches(ApiConfig.getAlbumListPathRegex())) {
      // 相簿清單
      return NavigationHelper.buildInfomoduleListRoute(2255, InfomoduleType.ALBUM, false,
          DomainSettings.getPrimaryKey());
    } else if (path.matches(ApiConfig.getPromotionPathRegex())) {
      // Promotion Detail
      int id = findGroupId("/promotion/(\\d+)/{0,1}", 1, path);
      if (id != -999) {
        return NavigationHelper.buildPromotionRoute(id, false);
      }
    } else if (path.matches(ApiConfig.getLocationListPageRegex())) {
      // location list
      Bundle args = new Bundle();
      // Builds the same redirect as the earlier ApiConfig location-list rule, for a second
      // configured pattern.
      args.putInt("com.torlanix.o2oshop.shoplist.ShopId", 2255);

      FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
      redirect.fragmentClass = LocationListFragment.class;
      redirect.action = "com.torlanix.CONTENT_REDIRECT";
      redirect.enterAnim = R.anim.activity_slide_in_right;
      redirect.exitAnim = R.anim.activity_hold;
      redirect.arguments = args;
      return redirect;
    } else if (path.matches(ApiConfig.getHotSaleWeeklyPageRegex())) {
      // Hotsale
      AppContext.getInstance();
      return NavigationHelper.buildRankingRoute("\u71b1\u92b7\u6392\u884c\u699c");
    } else if (path.matches(ApiConfig.getArticleListPageRegex())) {
      // 文章清單
      return NavigationHelper.buildInfomoduleListRoute(2255, InfomoduleType.ARTICLE, false,
          DomainSettings.getSecondaryKey());
    } else if (path.matches(ApiConfig.getVideoListPageRegex())) {
      // 影片清單
      return NavigationHelper.buildInfomoduleListRoute(2255, InfomoduleType.VIDEO, false,
          DomainSettings.getTertiaryKey());
    } else if (path.matches(ApiConfig.getAlbumListPageRegex())) {
      // 相簿清單
      return NavigationHelper.buildInfomoduleListRoute(2255, InfomoduleType.ALBUM, false,
          DomainSettings.getPrimaryKey());
    } else if (path.matches(ApiConfig.getActivityPathRegex())) {
      int id = findGroupId("/activity/(\\d+)/{0,1}", 1, path);
      if (id != -999) {
        Bundle extras = new Bundle();
        extras.putInt("activityId", id);

        ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = R.anim.activity_slide_in_right;
        navigator.exitAnim = R.anim.activity_hold;
        navigator.activityClass = ActivityDetailActivity.class;
        navigator.extras = extras;
        return navigator;
      }
    } else if (path.matches(ApiConfig.getTradesOrderListPathRegex())) {
      // Unlike the literal order-list rule, a stored cookie here yields a content redirect to
      // HomeWebFragment with an empty arguments bundle instead of null.
      if (ContextHolder.getInstance(AppContext.getInstance()).dataStore.preferences
          .getString("com.torlanix.cookie.auth", null) == null) {
        return NavigationHelper.createRoute(HomeWebFragment.class.getName(), null, false);
      }
      Bundle extras = new Bundle();
      ContentRedirectBuilder redirect = ContentRedirectBuilder.create(HomeWebFragment.class);
      redirect.arguments = extras;
      return redirect;
    } else if (path.matches(ApiConfig.getQuestionListPathRegex())) {
      if (ContextHolder.getInstance(AppContext.getInstance()).dataStore.preferences
          .getString("com.torlanix.cookie.auth", null) == null) {
        return NavigationHelper.createRoute(HelpWebFragment.class.getName(), null, false);
      }
      Bundle extras = new Bundle();
      ContentRedirectBuilder redirect = ContentRedirectBuilder.create(HelpWebFragment.class);
      redirect.arguments = extras;
      return redirect;
    } else if (path.matches(ApiConfig.getLocationRewardPointPageRegex())) {
      // 門市積點
      int id = findGroupId("/locationrewardpoint/(\\d+)/{0,1}", 1, path);
      if (id != -999) {
        AppContext.getInstance();
        AppContext.getInstance();
        AppContext.getInstance();
        // The analytics event is sent before the auth check, so both outcomes record it, but only
        // when the path holds a numeric id.
        Analytics.sendEvent("\u9580\u5e02\u7a4d\u9ede", "message_press",
            "\u6536\u5230\u7c21\u8a0a\u6642\u9023\u7d50");

        // Without a cookie only the activity id is passed through createRoute; with one, the
        // redirect adds tab key 0 as well.
        if (ContextHolder.getInstance(AppContext.getInstance()).dataStore.preferences
            .getString("com.torlanix.cookie.auth", null) == null) {
          Bundle args = new Bundle();
          args.putInt("rewardpoint.activity.id", id);
          return NavigationHelper.createRoute(RewardPointDetailFragment.class.getName(), args, false);
        }

        int activityId = Integer.valueOf(id);
        Bundle args = new Bundle();
        args.putInt("rewardpointFragment.tab.key", 0);
        args.putInt("rewardpoint.activity.id", activityId);

        FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
        redirect.fragmentClass = RewardPointDetailFragment.class;
        redirect.action = "com.torlanix.CONTENT_REDIRECT";
        redirect.enterAnim = R.anim.activity_slide_in_right;
        redirect.exitAnim = R.anim.activity_hold;
        redirect.arguments = args;
        return redirect;
      }
    } else if (path.matches(ApiConfig.getPromotionListPageRegex())) {
      FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
      redirect.fragmentClass = ComingToEndFragment.class;
      redirect.action = "com.torlanix.CONTENT_REDIRECT";
      redirect.enterAnim = R.anim.activity_slide_in_right;
      redirect.exitAnim = R.anim.activity_hold;
      return redirect;
    } else if (path.equals(ApiConfig.getShopRefPath())
            || path.equals(ApiConfig.getShopRefPath()+ "/")) {
      // ref url
      return buildLowMemoryActivityRoute();

      // ref url with the shop id, e.g. /ref/2255/...
    } else if (Pattern.compile("/(ref|v2/official/ref)/2255(/|/\\S*|)")
            .matcher(path).matches()) {
      // Any ref path still here already passed the guard at the top, so every 2255 ref link not
      // taken by an earlier rule ends on the home activity.
      return buildLowMemoryActivityRoute();
    }

    // Reached when no rule matched or a matching branch built nothing.
    return null;
  }

  /**
   * Case-insensitive suffix test on a dot boundary. Worked with domain "example.com": host
   * "m.example.com" passes through endsWith(".example.com"), "example.com" passes through equals,
   * and "badexample.com" fails because the dot is required.
   */
  private static boolean isHostOnDomain(String host, String domain) {
    if (host == null || domain == null || domain.isEmpty()) {
      return false;
    }
    String h = host.toLowerCase();
    String d = domain.toLowerCase();
    return h.equals(d) || h.endsWith("." + d);
  }

  /**
   * The home route used for shop, home and ref links; the returned ActivityNavigator type lets
   * callers chain withAnimation on it.
   */
  private static ActivityNavigator buildLowMemoryActivityRoute() {
    ActivityNavigator navigator = new ActivityNavigator();
    navigator.enterAnim = R.anim.activity_slide_in_right;
    navigator.exitAnim = R.anim.activity_hold;
    navigator.activityClass = HomeActivity.class;
    // Intent.FLAG_ACTIVITY_CLEAR_TOP
    navigator.flags = 67108864;
    return navigator;
  }

  /**
   * Maps a layout template item to a navigator by its TargetInfo.TargetType. Link-based types go
   * through createFromText first, fragment targets are wrapped by wrapFragment, and the
   * Search-without-link and HotSaleWeekly cases leave the switch for the ranking fallback after
   * it. A bad number in TargetId or a bad sort character returns null through the catch blocks.
   */
  @Override
  public Navigator createFromLayout(LayoutTemplateData item, int shopId) {
    try {
      LayoutTargetType moduleType = EnumUtils.findEnumByName(
              item.TargetInfo.TargetType, LayoutTargetType.values());
      // A type name that EnumUtils cannot map gives null here, before any field of TargetInfo is
      // parsed.
      if (moduleType == null) {
        return null;
      }
      switch (moduleType) {
        case SalePage: {
          Bundle extras = new Bundle();
          // TargetId must be a plain decimal int; anything else throws NumberFormatException,
          // which the catch below turns into null.
          extras.putInt("com.torlanix.product.extra.salePageId",
                  Integer.parseInt(item.TargetInfo.TargetId));
          extras.putInt("com.torlanix.product.extra.categoryId", -1);
          extras.putSerializable("com.torlanix.product.extra.categoryType",
                  PageSource.Shop);

          ActivityNavigator navigator = new ActivityNavigator();
          navigator.enterAnim = R.anim.activity_slide_in_right;
          navigator.exitAnim = R.anim.activity_hold;
          navigator.activityClass = ProductPlusAdapter.class;
          navigator.extras = extras;
          return navigator;
        }
        case Custom: {
          if (item.Link != null) {
            URI uri = null;
            try {
              // On a parse failure uri stays null, so the host prefix and the ref check are both
              // skipped and the raw link goes to createFromText and, failing that, to the web
              // fragment.
              uri = URI.create(item.Link);
            } catch (IllegalArgumentException e) {
              // an invalid link is still tried below
            }
            if (uri != null && uri.getHost() == null) {
              item.Link = "http://" + StringDecoder.getSecondValue() + item.Link;
            }
            if (uri != null && uri.getHost() != null) {
              String pattern = "http://(" + StringDecoder.getFirstValue() + "|" + DomainSettings.getKeyY() + "|" + StringDecoder.getSecondValue() + ")/ref/(\\d+)(/{0,1}|/.*)";
              if (item.Link.matches(pattern)) {
                Pattern p = Pattern.compile(pattern);
                Matcher matcher = p.matcher(item.Link);
                // The whole link already matched this pattern, so the first find spans the entire
                // string and the loop body runs once.
                while (matcher.find()) {
                  String sId = matcher.group(2);
                  if (!sId.equals("2255")) {
                    return buildLowMemoryActivityRoute();
                  }
                }
              }
            }
            Navigator nav = createFromText(item.Link);
            if (nav != null) {
              return nav;
            }

            // The web fragment receives the link in its original case; only createFromText's
            // internal copy is lowercased.
            String targetUrl = item.Link;
            Bundle args = new Bundle();
            args.putString("com.torlanix.extra.url", targetUrl);

            ContentRedirectBuilder redirect = ContentRedirectBuilder.create(BaseWebFragment.class);
            redirect.arguments = args;
            return redirect;
          }

          Bundle args = new Bundle();
          // With no link, the shop introduction template is filled with the shopId argument and
          // the constant 1 as its two format arguments.
          args.putString("com.torlanix.extra.url",
                  String.format(ApiConfig.getShopIntroduceTemplateUrl(), Integer.valueOf(shopId), Integer.valueOf(1)));

          ContentRedirectBuilder redirect = ContentRedirectBuilder.create(QuestionWebFragment.class);
          redirect.arguments = args;
          return redirect;
        }
        case ShopSalePageCategory:
          // List mode and sort type come from character positions in TargetProperty; an unknown
          // sort character makes SortType.valueOf throw IllegalArgumentException, caught below, so
          // the whole call returns null.
          return wrapFragment(SalePageListFragment.newInstance(
                  Integer.parseInt(item.TargetInfo.TargetId),
                  PageSource.Shop,
                  getListModeByTargetInfo(item.TargetInfo),
                  getSortTypeByTargetInfo(item.TargetInfo)));
        case SalePageCategory:
          return wrapFragment(SalePageListFragment.newInstance(
                  Integer.parseInt(item.TargetInfo.TargetId),
                  PageSource.Mall,
                  getListModeByTargetInfo(item.TargetInfo),
                  getSortTypeByTargetInfo(item.TargetInfo)));
        case LocationList:
          // TargetId is used as the shop id of the location list.
          return wrapFragment(LocationListFragment.newInstance(
                  Integer.parseInt(item.TargetInfo.TargetId)));
        case Search:
          if (item.Link != null) {
            URI uri = null;
            try {
              uri = URI.create(item.Link);
            } catch (IllegalArgumentException e) {
              // an invalid link is still tried below
            }
            // Same relative-link prefixing as the Custom case, but without the ref-id check.
            if (uri != null && uri.getHost() == null) {
              item.Link = "http://" + StringDecoder.getSecondValue() + item.Link;
            }

            Navigator nav = createFromText(item.Link);
            if (nav != null) {
              return nav;
            }

            String targetUrl = item.Link;
            Bundle extras = new Bundle();
            extras.putString("com.torlanix.extra.url", targetUrl);

            ContentRedirectBuilder redirect = ContentRedirectBuilder.create(BaseWebFragment.class);
            redirect.arguments = extras;
            return redirect;
          }
          // without a link, falls back to the hot sale ranking below
          break;
        case Coupon: {
          // Built inline rather than through wrapFragment: same container and animations, but
          // addToBackStack is not set.
          ContextMenuHost fragment = ContextMenuHost.create(
              Integer.parseInt(item.TargetInfo.TargetId));

          FragmentNavigator navigator = FragmentNavigator.create();
          navigator.fragment = fragment;
          navigator.containerId = R.id.left_menu_fragment_content_frame;
          navigator.enterAnim = R.anim.fragment_enter_from_right;
          navigator.exitAnim = R.anim.fragment_exit_to_left;
          navigator.popEnterAnim = R.anim.fragment_pop_enter_from_left;
          navigator.popExitAnim = R.anim.fragment_pop_exit_to_right;
          return navigator;
        }
        case Article:
          // The enum name lowercased gives "article", "video" or "album", the same type strings
          // createFromText passes to the info-module route.
          return wrapFragment(BaseInfoModuleFragment.newInstance(
                  moduleType.name().toLowerCase(),
                  Integer.parseInt(item.TargetInfo.TargetId),
                  DomainSettings.getSecondaryKey()));
        case Video:
          return wrapFragment(BaseInfoModuleFragment.newInstance(
                  moduleType.name().toLowerCase(),
                  Integer.parseInt(item.TargetInfo.TargetId),
                  DomainSettings.getTertiaryKey()));
        case Album:
          return wrapFragment(BaseInfoModuleFragment.newInstance(
                  moduleType.name().toLowerCase(),
                  Integer.parseInt(item.TargetInfo.TargetId),
                  DomainSettings.getPrimaryKey()));
        case ECoupon:
          return wrapFragment(ECouponDetailFragment.newInstance(Integer.parseInt(item.TargetInfo.TargetId), false, false));
        case Shop:
          // Shop targets ignore TargetId and go to the home activity.
          return buildLowMemoryActivityRoute();
        case Promotion:
          // Integer.valueOf(...).intValue() parses like parseInt, so a bad id is caught below as
          // NumberFormatException as well.
          return NavigationHelper.buildPromotionRoute(
                  Integer.valueOf(item.TargetInfo.TargetId).intValue(), false);
        case HotSaleWeekly:
          // Leaves the switch for the ranking fallback below, which reads TargetId as a shop id.
          break;
        case ECouponList:
          return wrapFragment(ECouponListFragment3.newInstance(0, false));

        case Activity: {
          Bundle extras2 = new Bundle();
          extras2.putInt("activityId", Integer.parseInt(item.TargetInfo.TargetId));

          ActivityNavigator navigator = new ActivityNavigator();
          navigator.enterAnim = R.anim.activity_slide_in_right;
          navigator.exitAnim = R.anim.activity_hold;
          navigator.activityClass = ActivityDetailActivity.class;
          navigator.extras = extras2;
          return navigator;
        }
        case PromotionList: {
          FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
          redirect.fragmentClass = ComingToEndFragment.class;
          redirect.action = "com.torlanix.CONTENT_REDIRECT";
          redirect.enterAnim = R.anim.activity_slide_in_right;
          redirect.exitAnim = R.anim.activity_hold;
          return redirect;
        }

        default:
          return null;
      }

      // Reached only from HotSaleWeekly or from Search without a link. Worked: TargetId "12" that
      // AppHelper.isZero does not accept gives a weekly ranking of 20 entries for shop 12;
      // TargetId "" skips to the e-coupon tab fragment; "abc" throws NumberFormatException and the
      // method returns null.
      if (!item.TargetInfo.TargetId.equals("") && !AppHelper.isZero(Integer.parseInt(item.TargetInfo.TargetId))) {
        Bundle hotSaleRankingBundle = new Bundle();
        // The period travels as the enum constant's name string.
        hotSaleRankingBundle.putString("com.torlanix.ranking.extra.period", EcouponTabFragment.PeriodType.weekly.toString());
        hotSaleRankingBundle.putInt("com.torlanix.ranking.extra.shopId", Integer.parseInt(item.TargetInfo.TargetId));
        hotSaleRankingBundle.putInt("com.torlanix.ranking.extra.rankCount", 20);
        AppContext.getInstance();
        hotSaleRankingBundle.putString("com.torlanix.ranking.extra.title", "\u71b1\u92b7\u6392\u884c\u699c");
        return wrapFragment(RankingFragment.newInstance(hotSaleRankingBundle));
      }
      return wrapFragment(EcouponTabFragment.newInstance(1, false));
    } catch (NumberFormatException e) {
      e.getMessage();
      AppHelper.noOp();
    } catch (IllegalArgumentException e) {
      e.getMessage();
      AppHelper.noOp();
    }

    // Reached only after one of the two caught exceptions; any other exception type propagates to
    // the caller.
    return null;
  }

  /**
   * Every layout-driven fragment route shares this shape: placed in the left-menu content frame,
   * added to the back stack so Back returns to the previous content, with slide animations for
   * both push and pop.
   */
  private static FragmentNavigator wrapFragment(Fragment frag) {
    int containerId = R.id.left_menu_fragment_content_frame;
    FragmentNavigator navigator = FragmentNavigator.create();
    navigator.fragment = frag;
    navigator.containerId = containerId;
    navigator.addToBackStack = true;
    navigator.enterAnim = R.anim.fragment_enter_from_right;
    navigator.exitAnim = R.anim.fragment_exit_to_left;
    navigator.popEnterAnim = R.anim.fragment_pop_enter_from_left;
    navigator.popExitAnim = R.anim.fragment_pop_exit_to_right;
    return navigator;
  }

  /**
   * The list mode is the single character at index 6 of TargetProperty. A property shorter than 7
   * characters gives no list mode.
   */
  private ListMode getListModeByTargetInfo(LayoutTargetInfo layoutTargetInfo) {
    // Worked: TargetProperty "xxxxxxs" gives "s" at index 6, handed to ListMode.fromCode.
    String stringMode = null;
    if (layoutTargetInfo != null && layoutTargetInfo.TargetProperty != null
        && layoutTargetInfo.TargetProperty.length() > 6)
      stringMode = layoutTargetInfo.TargetProperty.substring(6, 7);
    return stringMode != null ? ListMode.fromCode(stringMode) : null;
  }

  /**
   * The sort type is the character at index 2, and it must be an exact SortType constant name, or
   * valueOf throws IllegalArgumentException. A property shorter than 3 characters gives no sort
   * type.
   */
  private SortType getSortTypeByTargetInfo(LayoutTargetInfo layoutTargetInfo) {
    // Worked: "xxc" gives "c" and SortType.c, while "xxC" throws because valueOf is
    // case-sensitive.
    String targetProperty = null;
    if (layoutTargetInfo != null && layoutTargetInfo.TargetProperty != null
        && layoutTargetInfo.TargetProperty.length() > 2)
      targetProperty = layoutTargetInfo.TargetProperty.substring(2, 3);
    return targetProperty != null ? SortType.valueOf(targetProperty) : null;
  }

  /**
   * Maps a notification's TargetType to a navigator, reading ids or comma-joined values from
   * CustomField1 and a flag from CustomField2. Each case returns directly, and the outer catch
   * turns any Exception, such as a bad number or too few comma parts, into a Crashlytics log plus
   * a null result.
   */
  @Override
  public Navigator createFromNotify(NotifyMessage item) {
    try {
      // A missing message or target type gives null before the enum lookup runs.
      if (item == null || item.TargetType == null) {
        return null;
      }

      NotifyTargetType type =
          EnumUtils.findEnumByName(item.TargetType, NotifyTargetType.values());
      if (type == null) {
        return null;
      }

      // Depending on the type, field1 holds a single id, a search text, a short-link suffix or
      // comma-joined values; field2 is read only by the Coupon case.
      String field1 = item.CustomField1;
      String field2 = item.CustomField2;
      switch (type) {
        case Article:
          // A field1 that cannot be parsed throws out of this case and is handled by the outer
          // catch.
          return NavigationHelper.buildInfomoduleDetailRoute(
              type.name().toLowerCase(),
              AppHelper.parseTrimmedInt(field1), DomainSettings.getSecondaryKey());
        case Video:
          return NavigationHelper.buildInfomoduleDetailRoute(
              type.name().toLowerCase(),
              AppHelper.parseTrimmedInt(field1), DomainSettings.getTertiaryKey());
        case Album:
          return NavigationHelper.buildInfomoduleDetailRoute(
              type.name().toLowerCase(),
              AppHelper.parseTrimmedInt(field1), DomainSettings.getPrimaryKey());
        case Coupon:
          // An empty or null field1 gives null; field2 must equal "taking" exactly, case included,
          // to set the third flag.
          if (!TextUtils.isEmpty(field1)) {
            int couponId = AppHelper.parseTrimmedInt(field1);
            if (field2 != null && field2.equals("taking")) {
              return NavigationHelper.buildCouponRoute(couponId, false, true);
            }

            return NavigationHelper.buildCouponRoute(couponId, false, false);
          }

          return null;
        case Search:
          // field1 is passed as the search text unparsed, with fixed ListMode.s and SortType.c.
          return NavigationHelper.buildSearchRoute(field1, -1,
              PageSource.Shop, ListMode.s, SortType.c, 2255);
        case SalePage: {
          Bundle extras = ProductPlusAdapter.createArguments(
                  AppHelper.parseTrimmedInt(field1), -1,
                  PageSource.Shop, null);
          ActivityNavigator navigator = new ActivityNavigator();
          navigator.enterAnim = R.anim.activity_slide_in_right;
          navigator.exitAnim = R.anim.activity_hold;
          navigator.activityClass = ProductPlusAdapter.class;
          navigator.extras = extras;
          return navigator;
        }
        case ShopSalePageCategory:
          return NavigationHelper.buildCategoryRoute(
              AppHelper.parseTrimmedInt(field1),
              PageSource.Shop,
              null,
              SortType.c);
        case MallSalePageCategory:
          return NavigationHelper.buildCategoryRoute(
              AppHelper.parseTrimmedInt(field1),
              PageSource.Mall,
              null,
              SortType.c);
        case ShopHome:
          // withAnimation is applied to the home route only for this notification type.
          return buildLowMemoryActivityRoute()
                  .withAnimation(true);

        case HotSaleWeekly:
          AppContext.getInstance();
          return NavigationHelper.buildRankingRoute("\u71b1\u92b7\u6392\u884c\u699c");
        case HotSaleDaily:
          // Daily hot-sale notifications produce no route.
          return null;
        case TradesOrderDetail: {
          // Unlike most branches, the test here is for a cookie that is present. field1 must hold
          // at least three comma parts, e.g. "a,b,c"; fewer parts throw
          // ArrayIndexOutOfBoundsException and a null field1 throws NullPointerException, both
          // caught by the outer handler.
          if (ContextHolder.getInstance(AppContext.getInstance()).dataStore.preferences
              .getString("com.torlanix.cookie.auth", null) != null) {
            String[] strings = field1.split(",");
            Bundle extras2 = new Bundle();
            extras2.putString("com.torlanix.extra.url",
                String.format(ApiConfig.getTradesOrderDetailTemplateUrl(), strings[0], strings[1], strings[2]));

            ContentRedirectBuilder redirect = ContentRedirectBuilder.create(TradesOrderDetailFragment.class);
            redirect.arguments = extras2;
            return redirect;
          } else {
            String[] strings = field1.split(",");
            Bundle extras2 = new Bundle();
            extras2.putString("com.torlanix.extra.url",
                String.format(ApiConfig.getTradesOrderDetailTemplateUrl(), strings[0], strings[1], strings[2]));

            FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
            // Without a cookie the same URL is shown in TradesOrderDetailFragment hosted by
            // LoginHostActivity instead of the default content host.
            redirect.containerClass = LoginHostActivity.class;
            redirect.action = "com.torlanix.CONTENT_REDIRECT";
            redirect.enterAnim = R.anim.activity_slide_in_right;
            redirect.exitAnim = R.anim.activity_hold;
            redirect.fragmentClass = TradesOrderDetailFragment.class;
            redirect.arguments = extras2;
            return redirect;
          }
        }
        case TradesOrderDetailV2: {
          if (ContextHolder.getInstance(AppContext.getInstance()).dataStore.preferences
              .getString("com.torlanix.cookie.auth", null) != null) {
            Bundle extras2 = new Bundle();
            // The V2 form passes the whole field1 to ApiConfig.getTradesOrderDetailUrl instead of
            // splitting it.
            extras2.putString("com.torlanix.extra.url", ApiConfig.getTradesOrderDetailUrl(field1));

            ContentRedirectBuilder redirect = ContentRedirectBuilder.create(InfoFragment.class);
            redirect.arguments = extras2;
            return redirect;
          } else {
            Bundle extras2 = new Bundle();
            extras2.putString("com.torlanix.extra.url", ApiConfig.getTradesOrderDetailUrl(field1));

            FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
            redirect.containerClass = LoginHostActivity.class;
            redirect.action = "com.torlanix.CONTENT_REDIRECT";
            redirect.enterAnim = R.anim.activity_slide_in_right;
            redirect.exitAnim = R.anim.activity_hold;
            redirect.fragmentClass = InfoFragment.class;
            redirect.arguments = extras2;
            return redirect;
          }
        }
        case TradesOrderList: {
          // Mirrors the ApiConfig order-list path rule: no cookie gives a createRoute, a cookie
          // gives a content redirect with an empty bundle.
          if (ContextHolder.getInstance(AppContext.getInstance()).dataStore.preferences
              .getString("com.torlanix.cookie.auth", null) == null) {
            return NavigationHelper.createRoute(
                    HomeWebFragment.class.getName(), null, false);
          }
          Bundle extras2 = new Bundle();
          ContentRedirectBuilder redirect = ContentRedirectBuilder.create(HomeWebFragment.class);
          redirect.arguments = extras2;
          return redirect;
        }
        case QuestionList: {
          if (ContextHolder.getInstance(AppContext.getInstance()).dataStore.preferences
              .getString("com.torlanix.cookie.auth", null) == null) {
            return NavigationHelper.createRoute(
                HelpWebFragment.class.getName(), null, false);
          }
          Bundle extras2 = new Bundle();
          ContentRedirectBuilder redirect = ContentRedirectBuilder.create(HelpWebFragment.class);
          redirect.arguments = extras2;
          return redirect;
        }
        case Invoice: {
          if (ContextHolder.getInstance(AppContext.getInstance()).dataStore.preferences
              .getString("com.torlanix.cookie.auth", null) != null) {
            // Invoice notifications need at least five comma parts in field1, one per template
            // argument.
            String[] strings = field1.split(",");
            Bundle extras2 = new Bundle();
            extras2.putString("com.torlanix.extra.url",
                String.format(ApiConfig.getInvoiceTemplateUrl(), strings[0], strings[1], strings[2], strings[3], strings[4]));
            ContentRedirectBuilder redirect = ContentRedirectBuilder.create(NoticeFragment.class);
            redirect.arguments = extras2;
            return redirect;
          } else {
            String[] strings = field1.split(",");
            Bundle extras2 = new Bundle();
            extras2.putString("com.torlanix.extra.url",
                String.format(ApiConfig.getInvoiceTemplateUrl(), strings[0], strings[1], strings[2], strings[3], strings[4]));
            return NavigationHelper.createRoute(
                NoticeFragment.class.getName(), extras2, false);
          }
        }
        case InvoiceV2: {
          String[] strings = field1.split(",");
          String url = "";
          if (strings[0].toLowerCase().contains(("ts").toLowerCase())) {
            url = String.format("%s?tsCode=%s&source=%s", strings[2], strings[0], strings[1]);
          } else if (strings[0].toLowerCase().contains(("tm").toLowerCase())) {
            url = String.format("%s?tmCode=%s&source=%s", strings[2], strings[0], strings[1]);
          }
          // If the code contains neither "ts" nor "tm", url stays empty and is still passed to
          // getInvoiceDetailUrl.
          if (ContextHolder.getInstance(AppContext.getInstance()).dataStore.preferences
              .getString("com.torlanix.cookie.auth", null) != null) {
            Bundle extras2 = new Bundle();
            extras2.putString("com.torlanix.extra.url", ApiConfig.getInvoiceDetailUrl(url));
            ContentRedirectBuilder redirect = ContentRedirectBuilder.create(HelpFragment.class);
            redirect.arguments = extras2;
            return redirect;
          } else {
            Bundle extras2 = new Bundle();
            extras2.putString("com.torlanix.extra.url", ApiConfig.getInvoiceDetailUrl(url));
            return NavigationHelper.createRoute(
                HelpFragment.class.getName(), extras2, false);
          }
        }
        case NotificationCenter: {
          FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
          redirect.fragmentClass = ShopInfoFragment.class;
          redirect.action = "com.torlanix.CONTENT_REDIRECT";
          redirect.enterAnim = R.anim.activity_slide_in_right;
          redirect.exitAnim = R.anim.activity_hold;
          return redirect;
        }
        case Custom: {
          // field1 is appended unchanged to a fixed short-link prefix and opened in
          // BaseWebFragment.
          String url2 = "http://goo.gl/"+ field1;

          Bundle dcaBundle = new Bundle();
          dcaBundle.putString("com.torlanix.extra.url", url2);
          ContentRedirectBuilder redirect = ContentRedirectBuilder.create(BaseWebFragment.class);
          redirect.arguments = dcaBundle;
          return redirect;
        }
        case LocationList: {
          // location list
          Bundle args = new Bundle();
          // The fixed 2255 is used as the shop id, as in the ApiConfig location-list path rules.
          args.putInt("com.torlanix.o2oshop.shoplist.ShopId", 2255);

          FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
          redirect.fragmentClass = LocationListFragment.class;
          redirect.action = "com.torlanix.CONTENT_REDIRECT";
          redirect.enterAnim = R.anim.activity_slide_in_right;
          redirect.exitAnim = R.anim.activity_hold;
          redirect.arguments = args;
          return redirect;
        }
        case CouponList: { // 購物金清單
          FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
          redirect.fragmentClass = CouponTabFragment.class;
          redirect.action = "com.torlanix.CONTENT_REDIRECT";
          redirect.enterAnim = R.anim.activity_slide_in_right;
          redirect.exitAnim = R.anim.activity_hold;
          return redirect;
        }
        case ECoupon: {
          // 電子折價卷內頁
          final int ecouponId = Integer.valueOf(field1);
          Bundle ecouponBundle = new Bundle();
          ecouponBundle.putInt("bundle.id", ecouponId);
          ecouponBundle.putBoolean("bundle.isshoppingcart", false);
          FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
          redirect.fragmentClass = ECouponDetailFragment.class;
          redirect.action = "com.torlanix.CONTENT_REDIRECT";
          redirect.enterAnim = R.anim.activity_slide_in_right;
          redirect.exitAnim = R.anim.activity_hold;
          redirect.arguments = ecouponBundle;
          return redirect;
        }
        case ECouponList: {
          // 電子折價卷（優惠取得）
          Bundle ecouponBundle = new Bundle();
          ecouponBundle.putInt("ecoupontabFragment.tab.key", 0);
          ecouponBundle.putBoolean("com.torlanix.extra.loadHomeBtn", false);
          FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
          redirect.fragmentClass = ECouponListFragment3.class;
          redirect.action = "com.torlanix.CONTENT_REDIRECT";
          redirect.enterAnim = R.anim.activity_slide_in_right;
          redirect.exitAnim = R.anim.activity_hold;
          redirect.arguments = ecouponBundle;
          return redirect;
        }
        case MyECoupon: {
          // 電子折價卷（我的折價卷）
          Bundle ecouponBundle = new Bundle();
          ecouponBundle.putInt("ecoupontabFragment.tab.key", 1);
          ecouponBundle.putBoolean("com.torlanix.extra.loadHomeBtn", false);
          FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
          redirect.fragmentClass = ECouponListFragment3.class;
          redirect.action = "com.torlanix.CONTENT_REDIRECT";
          redirect.enterAnim = R.anim.activity_slide_in_right;
          redirect.exitAnim = R.anim.activity_hold;
          redirect.arguments = ecouponBundle;
          return redirect;
        }
        case ArticleList:
          // List notifications take no id and keep the same DomainSettings key pairing as the
          // detail routes.
          return NavigationHelper.buildInfomoduleListRoute(2255, InfomoduleType.ARTICLE, false, DomainSettings.getSecondaryKey());
        case AlbumList:
          return NavigationHelper.buildInfomoduleListRoute(2255, InfomoduleType.ALBUM, false, DomainSettings.getPrimaryKey());
        case VideoList:
          return NavigationHelper.buildInfomoduleListRoute(2255, InfomoduleType.VIDEO, false, DomainSettings.getTertiaryKey());
        case Promotion:
          return NavigationHelper.buildPromotionRoute(Integer.valueOf(field1).intValue(), false);
        case Activity: {
          final int activityId = AppHelper.parseTrimmedInt(field1);
          Bundle activityBundle = new Bundle();
          activityBundle.putInt("activityId", activityId);
          ActivityNavigator navigator = new ActivityNavigator();
          navigator.enterAnim = R.anim.activity_slide_in_right;
          navigator.exitAnim = R.anim.activity_hold;
          navigator.activityClass = ActivityDetailActivity.class;
          navigator.extras = activityBundle;
          return navigator;
        }
        case PromotionList: {
          FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
          redirect.fragmentClass = ComingToEndFragment.class;
          redirect.action = "com.torlanix.CONTENT_REDIRECT";
          redirect.enterAnim = R.anim.activity_slide_in_right;
          redirect.exitAnim = R.anim.activity_hold;
          return redirect;
        }
        case LocationRewardPoint: {
          // 門市積點
          AppContext.getInstance();
          AppContext.getInstance();
          AppContext.getInstance();
          // The event is sent before the auth check and uses "push_press", while the URL rule for
          // the same screen sends "message_press".
          Analytics.sendEvent("\u9580\u5e02\u7a4d\u9ede", "push_press",
                  "\u6536\u5230\u63a8\u64ad\u6642\u9ede\u8a0a\u606f");

          if (ContextHolder.getInstance(AppContext.getInstance()).dataStore.preferences
              .getString("com.torlanix.cookie.auth", null) == null) {
            final Bundle bundle = new Bundle();
            bundle.putInt("rewardpoint.activity.id", AppHelper.parseTrimmedInt(field1));
            return NavigationHelper.createRoute(RewardPointDetailFragment.class.getName(), bundle, false);
          }

          // With a cookie the id is parsed with Integer.valueOf, so surrounding whitespace throws
          // here, while the no-cookie route above parses it with AppHelper.parseTrimmedInt.
          int activityId1 = Integer.valueOf(field1).intValue();
          Bundle extras5 = new Bundle();
          extras5.putInt("rewardpointFragment.tab.key", 0);
          extras5.putInt("rewardpoint.activity.id", activityId1);

          FragmentRedirectBuilder redirect = new FragmentRedirectBuilder();
          redirect.fragmentClass = RewardPointDetailFragment.class;
          redirect.action = "com.torlanix.CONTENT_REDIRECT";
          redirect.enterAnim = R.anim.activity_slide_in_right;
          redirect.exitAnim = R.anim.activity_hold;
          redirect.arguments = extras5;
          return redirect;
        }
        default:
          // Types without a case fall out of the switch to the null return below.
          break;
      }
      return null;
    } catch (Exception e) {
      // The original exception is wrapped and logged, so no Exception escapes to the caller; the
      // result is null.
      Crashlytics.logException(new Exception(e));
    }
    return null;
  }

  /**
   * Receives an already extracted path, not a full URL, and re-parses it; a decoded path
   * containing a space fails URI.create and counts as not a ref URL. Worked: "/ref/" and
   * "/v2/official/ref/9" match, while "/ref" without a trailing slash does not.
   */
  private static boolean isRefUrl(String uri) {
    URI u;
    String path;
    try {
      u = URI.create(uri);
    } catch (IllegalArgumentException e) {
      return false;
    }
    if (u != null && u.getPath() != null) {
      path = u.getPath();
    } else {
      return false;
    }

    return Pattern.compile("/(ref|v2/official/ref)/\\S*")
        .matcher(path).matches();
  }

  /**
   * Uses find, so the first match anywhere in the text counts, not a full-string match. -999
   * cannot clash with a real id because \d+ never matches a sign. A digit run beyond int range,
   * e.g. "/99999999999", makes Integer.valueOf throw NumberFormatException, which propagates out
   * of createFromText.
   */
  private static int findGroupId(String rex, int groupIdx, String text) {
    Pattern pt = Pattern.compile(rex);
    Matcher mr = pt.matcher(text);
    if (mr.find()) {
      new StringBuilder("id: ").append(Integer.valueOf(mr.group(groupIdx)));
      return Integer.valueOf(mr.group(groupIdx));
    }

    // Callers treat -999 as not found and build no route from that branch.
    return -999;
  }
}
