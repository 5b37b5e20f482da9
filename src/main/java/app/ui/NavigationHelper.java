/*
 * Static routing helpers, each of which packs a Bundle of extras under fixed string keys and hands
 * it to one of three builders: ActivityNavigator, ContentRedirectBuilder or
 * FragmentRedirectBuilder. The open/start methods navigate at once, while the build methods return
 * a configured builder so the caller decides when and where to navigate. openMemberCenter,
 * openWorker and openCart branch on whether ContextHolder has a login session cookie. In the
 * cookie-less branch, openMemberCenter and openWorker go through createRoute and openCart through
 * startActivityWithFlags. An instance holds a PromotionV2Detail and reports type code 1 through
 * Typed.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.fanpage.FBData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageData;
import com.torlanix.searchview.SearchViewNavContentsActivity;

import java.util.ArrayList;

public class NavigationHelper implements Typed<PromotionV2Detail> {

    public PromotionV2Detail detail;

    public NavigationHelper() {
    }

    public PromotionV2Detail getDetail() {
        return detail;
    }

    public NavigationHelper(PromotionV2Detail detail) {
        this.detail = detail;
    }

    /**
     * Opens ContentActivity with the LAYOUT_TEMPLATE_TARGET action, the fixed value 2255 under the
     * shopId key, and the template data as a Parcelable, using a fade transition.
     */
    public static void startLayoutTemplate(FragmentActivity activity, int itemsPerRow, LayoutTemplateData layoutTemplateData) {
        Bundle extras = new Bundle();
        extras.putInt("com.torlanix.extra.shopId", 2255);
        extras.putParcelable("com.torlanix.extra.layoutTemplateData", layoutTemplateData);
        new ActivityNavigator().setActivityClass(ContentActivity.class)
                .setAction("com.torlanix.LAYOUT_TEMPLATE_TARGET")
                .setExtras(extras)
                .setAnimation(R.anim.fade_in, R.anim.fade_out)
                .navigate(activity);
    }

    /**
     * The caller supplies the intent action, and the sale page data travels to AddToCartActivity
     * as a Parcelable under the salePageData key.
     */
    public static void startSalePage(Context activity, String action, SalePageData salePageData) {
        Bundle extras = new Bundle();
        extras.putParcelable("com.torlanix.product.extra.salePageData", salePageData);
        new ActivityNavigator().setActivityClass(AddToCartActivity.class)
                .setExtras(extras)
                .setAnimation(R.anim.fade_in, R.anim.fade_out)
                .setAnimation(0, 0)
                .setAction(action)
                .navigate(activity);
    }

    /**
     * A non-null session cookie selects the ContentRedirectBuilder path with an empty bundle.
     * Otherwise createRoute loads ContentHost by name with null extras, which is fine there
     * because postSticky is false and the bundle is never written to.
     */
    public static void openMemberCenter(FragmentActivity fragmentActivity) {

        ContextHolder mgr = ContextHolder.getInstance(fragmentActivity);
        String authCookie = mgr.getLoginSessionCookie();
        if (authCookie != null) {
            Bundle params = new Bundle();
            ContentRedirectBuilder
                .create(ContentHost.class)
                    .setExtras(params)
                .navigate(fragmentActivity);
        } else {
            createRoute(ContentHost.class.getName(), null, false)
                .navigate(fragmentActivity);
        }
    }

    /**
     * Uses the same session-cookie branch as openMemberCenter, but both paths carry the
     * showBeloved flag to ConfirmDialogFragment under the isshow.worker key.
     */
    public static void openWorker(FragmentActivity fragmentActivity, boolean showBeloved) {
        String className = ConfirmDialogFragment.class.getName();
        Bundle params = new Bundle();
        params.putBoolean("com.torlanix.isshow.worker", showBeloved);

        ContextHolder mgr = ContextHolder.getInstance(fragmentActivity);
        String authCookie = mgr.getLoginSessionCookie();
        if (authCookie != null) {
            ContentRedirectBuilder.create(ConfirmDialogFragment.class)
                .setExtras(params)
                .navigate(fragmentActivity);
        } else {
            createRoute(className, params, false)
                .navigate(fragmentActivity);
        }
    }

    public static Navigator buildFacebookRoute(FBData data, boolean loadShopTypeUrl) {
        Bundle params = new Bundle();
        if (loadShopTypeUrl) {
            params.putString("com.torlanix.extra.url", data.getLink());
        } else {
            params.putString("com.torlanix.extra.url", "http://www.facebook.com/" + data.getId());
        }
        return ContentRedirectBuilder
                .create(FacebookFragment.class)
                .setExtras(params);
    }

    /**
     * Shortcut for buildCategoryRoute that fixes the page source to PageSource.Shop and the order
     * to SortType.c; the id and list mode come from the caller.
     */
    public static ContentRedirectBuilder buildCategoryListRoute(int categoryId, ListMode listMode) {
        Bundle intent = new Bundle();
        intent.putInt("com.torlanix.extra.categoryId", categoryId);
        intent.putSerializable("com.torlanix.extra.categoryType", PageSource.Shop);
        intent.putSerializable("com.torlanix.extra.listMode", listMode);
        intent.putSerializable("com.torlanix.extra.orderBy", SortType.c);
        return ContentRedirectBuilder.create(SalePageListFragment.class)
                .setExtras(intent);
    }

    /**
     * General form of the category route, in which the caller picks the source, list mode and sort
     * order; all three go in as Serializable extras for SalePageListFragment.
     */
    public static ContentRedirectBuilder buildCategoryRoute(int categoryId, PageSource pageType, ListMode listMode, SortType orderBy) {
        Bundle intent = new Bundle();
        intent.putInt("com.torlanix.extra.categoryId", categoryId);
        intent.putSerializable("com.torlanix.extra.categoryType", pageType);
        intent.putSerializable("com.torlanix.extra.listMode", listMode);
        intent.putSerializable("com.torlanix.extra.orderBy", orderBy);
        return ContentRedirectBuilder.create(SalePageListFragment.class)
                .setExtras(intent);
    }

    public static ContentRedirectBuilder buildSearchRoute(String searchWord, int parentCategoryid, PageSource pageType,
                                                      ListMode listMode, SortType orderBy, int brandOfficialShopId) {

        // The category id put in the extras is this constant -1, whatever the caller passed, and
        // the shop id sent is the fixed 2255.
        int categoryId = -1;

        Bundle intent = new Bundle();
        intent.putBoolean("com.torlanix.extra.historyMode", false);
        intent.putString("com.torlanix.extra.searchWord", searchWord);
        intent.putInt("com.torlanix.extra.categoryId", categoryId);
        intent.putSerializable("com.torlanix.extra.categoryType", pageType);
        intent.putSerializable("com.torlanix.extra.listMode", listMode);
        intent.putSerializable("com.torlanix.extra.orderBy", orderBy);
        intent.putInt("com.torlanix.extra.shopId", 2255);

        return ContentRedirectBuilder.create(HotKeywordHost.class)
            .setExtras(intent);
    }

    /**
     * The coupon id and two flags go to ContextMenuHost; useShopLink is stored under the
     * issuccess.finish key and isTake under shopTaking.
     */
    public static ContentRedirectBuilder buildCouponRoute(int couponId, boolean useShopLink, boolean isTake) {
        Bundle extra = new Bundle();
        extra.putInt("com.torlanix.coupon.couponId", couponId);
        extra.putBoolean("com.torlanix.coupon.issuccess.finish", useShopLink);
        extra.putBoolean("com.torlanix.coupon.shopTaking", isTake);
        return ContentRedirectBuilder.create(ContextMenuHost.class).setExtras(extra);
    }

    /**
     * Resolves the target class by name through reflection. If loading fails, the exception is
     * printed and a null class is handed to the builder. When postSticky is true, the flag is
     * written into params, so params must be non-null in that case; with false, params is passed
     * through untouched, null included.
     */
    public static FragmentRedirectBuilder createRoute(String className, Bundle params, boolean postSticky) {
        Class<?> targetClass = null;
        try {
            targetClass = Class.forName(className);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (postSticky) {
            params.putBoolean("bundle.extra.poststicky", postSticky);
        }

        return FragmentRedirectBuilder.create()
                .setFragmentClass(targetClass)
                .setExtras(params);
    }

    /**
     * Sends RankingFragment a weekly period, the fixed 2255 shop id, a rank count of 20, and the
     * caller's title.
     */
    public static ContentRedirectBuilder buildRankingRoute(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.ranking.extra.period", EcouponTabFragment.PeriodType.weekly.toString());
        bundle.putInt("com.torlanix.ranking.extra.shopId", 2255);
        bundle.putInt("com.torlanix.ranking.extra.rankCount", 20);
        bundle.putString("com.torlanix.ranking.extra.title", title);
        return ContentRedirectBuilder.create(RankingFragment.class)
                .setExtras(bundle);
    }

    /**
     * The list id sent is the fixed 2255. The type is the enum constant's name in lower case, so a
     * constant named NEWS becomes "news", and the action-bar title flag is always false.
     */
    public static ContentRedirectBuilder buildInfomoduleListRoute(int infomodule, InfomoduleType type, boolean hideActionBar, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("infomoduleListId", 2255);
        bundle.putString("infomoduleType", type.name().toLowerCase());
        bundle.putBoolean("isShowActionBarTitle", false);
        bundle.putString("actionBarTitle", title);
        return ContentRedirectBuilder.create(InfoModuleListFragment.class)
                .setExtras(bundle);
    }

    public static ContentRedirectBuilder buildInfomoduleDetailRoute(String type, int id, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.infomodule.detail.title", title);
        bundle.putString("infomoduleType", type.toLowerCase());
        bundle.putInt("infomoduleDetailId", id);

        // newInstance is called only to learn the concrete fragment class for this type. The route
        // carries the bundle built above, not that instance's arguments.
        BaseInfoModuleFragment f = BaseInfoModuleFragment.newInstance(type, id, title);

        return ContentRedirectBuilder.create(f.getClass())
            .setExtras(bundle);
    }

    /**
     * Builds a calendar event-insert intent with the caller's action and starts it from the
     * adapter. The title truncates the sale page title to 15 characters with "…". beginTime must
     * be a decimal string of epoch milliseconds, because Long.parseLong throws on anything else.
     * It is used for both begin and end, so "1000" gives an event that starts and ends at 1000.
     */
    public static void addCalendarEvent(ProductPlusAdapter activity, String action, SalePage productSalepage, String beginTime) {
        String salepageLinkUrl = ShareFactory.buildRefUrl(AppHelper.salePageType
                , productSalepage.data.Id);
        Intent calIntent = new Intent(action);
        calIntent.setType("vnd.android.cursor.item/event");
        calIntent.putExtra(CalendarContract.Events.TITLE, activity.getString(R.string.coupon_calendar_title
                , TextUtil.truncateWithEllipsis(productSalepage.data.Title, 15, "…")));
        calIntent.putExtra(CalendarContract.Events.DESCRIPTION, activity.getString(R.string.coupon_calendar_body
                , productSalepage.data.ShopName
                , productSalepage.data.Title
                , salepageLinkUrl));
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, Long.parseLong(beginTime));
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, Long.parseLong(beginTime));
        calIntent.putExtra(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE);
        calIntent.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        activity.startActivity(calIntent);
    }

    /**
     * Shows the URL in BaseWebFragment via ContentRedirectBuilder, reusing the same url key as
     * buildFacebookRoute.
     */
    public static void openUrl(Context context, String url) {
        Bundle params = new Bundle();
        params.putString("com.torlanix.extra.url", url);
        ContentRedirectBuilder.create(BaseWebFragment.class)
                .setExtras(params)
                .navigate(context);
    }

    /**
     * Used by openCart when there is no session cookie. FLAG_ACTIVITY_SINGLE_TOP reuses an
     * instance already on top of the task instead of stacking a second copy.
     */
    private static void startActivityWithFlags(Context context, Bundle bundle, Class<?> activityCls) {
        FragmentRedirectBuilder.create()
                .setFragmentClass(activityCls)
                .setExtras(bundle)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigate(context);
    }

    /**
     * Passes the user's points, the gift list as a Parcelable ArrayList, a title and an activity
     * id to RewardPointGiftListFragment.
     */
    public static ContentRedirectBuilder buildRewardPointGiftRoute(int point_mypoint, ArrayList data, String title, int activityid) {
        Bundle bundle = new Bundle();
        bundle.putInt("reward.point.gift.list.mypoint", point_mypoint);
        bundle.putParcelableArrayList("reward.point.gift.list.data", data);
        bundle.putString("reward.point.gift.list.title", title);
        bundle.putInt("reward.point.activity.id", activityid);
        return ContentRedirectBuilder.create(RewardPointGiftListFragment.class)
                .setExtras(bundle);
    }

    /**
     * Passes the activity name, image URL, barcode value and barcode type, and activity id to
     * BeaconLocationFragment.
     */
    public static ContentRedirectBuilder buildRewardLocationRoute(String activityname, String activityimgurl, String couponCode, String CouponCodeType, int activityid) {
        Bundle bundle = new Bundle();
        bundle.putString("reward.location.activity.name", activityname);
        bundle.putString("reward.location.activity.imgurl", activityimgurl);
        bundle.putString("reward.location.barcode", couponCode);
        bundle.putString("reward.location.barcode.type", CouponCodeType);
        bundle.putInt("reward.location.activity.id", activityid);
        return ContentRedirectBuilder.create(BeaconLocationFragment.class)
                .setExtras(bundle);
    }

    public static void openO2oShopList(FragmentActivity activity, ArrayList list, String shopType, Location location) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.torlanix.o2oshop.shopList", list);
        bundle.putString("shopType", shopType);
        // The location extra is added only when a location is known, so ShopMapFragment may
        // receive the shop list without it.
        if (location != null) {
            bundle.putParcelable("com.torlanix.o2oshop.MyLocation", location);
        }
        ContentRedirectBuilder.create(ShopMapFragment.class)
                .setExtras(bundle)
                .navigate(activity);
    }

    /**
     * With a session cookie, ShoppingCartActivity opens directly with a fade. Without one,
     * ActionBarDelegate defaults are applied to a fresh bundle and the cart is launched single-top
     * through startActivityWithFlags.
     */
    public static void openCart(Context context) {

        ContextHolder mgr = ContextHolder.getInstance(context);
        String authCookie = mgr.getLoginSessionCookie();

        if (authCookie != null) {
            new ActivityNavigator()
                    .setActivityClass(ShoppingCartActivity.class)
                    .setAnimation(R.anim.fade_in, R.anim.fade_out)
                    .navigate(context);
        } else {
            Bundle extra = new Bundle();
            ActionBarDelegate.applyDefaults(extra);
            startActivityWithFlags(context, extra, ShoppingCartActivity.class);
        }
    }

    /**
     * Returns the navigator unstarted; the shopping-cart flag and the promotion id are the only
     * extras, and the target is PromotionDetailPresenter.
     */
    public static ActivityNavigator buildPromotionRoute(int promotionId, boolean parseIsShoppingCart) {
        Bundle extra = new Bundle();
        extra.putBoolean("promoteactivity.isshoppingcart", parseIsShoppingCart);
        extra.putInt("promoteactivity.promotionid", promotionId);
        return new ActivityNavigator()
                .setActivityClass(PromotionDetailPresenter.class)
                .setAnimation(R.anim.fade_in, R.anim.fade_out)
                .setExtras(extra);
    }

    /**
     * Opens the search screen with the keyword under the SEARCH_KEYWORD key and a fade transition.
     */
    public static void openSearch(Context activity, String searchKeyWord) {
        Bundle searchExtras = new Bundle();
        searchExtras.putString("com.torlanix.searchview.SEARCH_KEYWORD", searchKeyWord);
        new ActivityNavigator().setActivityClass(SearchViewNavContentsActivity.class)
                .setAnimation(R.anim.fade_in, R.anim.fade_out)
                .setExtras(searchExtras)
                .navigate(activity);
    }

    /**
     * Type code 1 marks this class among Typed items; RateAppItem uses 5 and StringItem uses 3.
     */
    @Override
    public int getType() {
        return 1;
    }
}
