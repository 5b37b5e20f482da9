/*
 * Robolectric tests that drive the app from its launcher to the home screen and then through the
 * feed, drawer, dialogs and routing rules. `startHome` runs the launch through `AppHost` and polls
 * until the home feed holds rows. A click then queues an Intent on the shadow application, and
 * `startNext` takes that Intent off the queue, checks its target class, builds the activity from
 * it and idles the main looper. Every test shares the server started once for the class, and
 * `AppHost.serve` runs before each test. The later tests call `DeepLinkRouter`, web clients and
 * subscribers directly with `LayoutTemplateData` built by `layout`, without going through the
 * screens.
 */
package app.ui;

import static com.torlanix.AppHost.fragmentOf;
import static com.torlanix.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.torlanix.AppHost;
import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.openapp.AppNotificationData;
import com.torlanix.data.model.shopapp.ShopStatus;
import com.torlanix.data.model.layout.LayoutTargetInfo;
import com.torlanix.data.model.layout.LayoutTemplateData;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home and navigation jobs against the stand-in shop server: the
 * app is started from its launcher, and each screen is reached from the home screen the way a user
 * reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = ShoppingCartActivityTest.DeviceWebView.class)
public class HomeJobsTest {

    /**
     * The application whose shadow gives the tests the started Intents, the clipboard service and
     * shared preferences that the screens write.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs once per class, so every test in the class talks to the same server instance.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    /**
     * Called before each test on top of the class-wide server start.
     */
    @Before
    public void serve() throws Exception {
        AppHost.serve();
    }

    @Test
    public void homeShowsTheShopsTabsAndFeed() throws Exception {
        // `startHome` returns only after the intro fragment exists and the feed has at least one
        // row, so the feed reads below see loaded data.
        HomeActivity home = startHome();
        ThemeAdapter feed = feedOf(home);

        NewsTabFragment tabs = fragmentOf(home, NewsTabFragment.class);
        assertEquals("最新動態", tabs.pagerAdapter.getPageTitle(0));
        assertEquals("人氣商品", tabs.pagerAdapter.getPageTitle(1));
        // Gathers the view type of every feed item, so the assertion can report the whole list
        // through `types.toString()` when a type is missing.
        List<Integer> types = new ArrayList<>();
        for (ThemeItem item : feed.items) {
            types.add(item.getViewType());
        }
        assertTrue(types.toString(), types.contains(1001) && types.contains(1004));
        // `texts` walks the whole decor view depth-first, so the title may sit in any row or view
        // of the screen.
        assertTrue(texts(home.getWindow().getDecorView()).contains("Oolong Tea Leaves 150 g"));
    }

    @Test
    public void bannerOnTheHomeFeedOpensItsTarget() throws Exception {
        HomeActivity home = startHome();
        // `rowOf` scrolls the first row of that type into view, and `clickable` descends to the
        // first view that has a click listener, because the row root itself may have none.
        clickable(rowOf(home, 1004)).performClick();

        // The product Intent is read only after `ContentActivity` has been built from the first
        // Intent, so the banner reaches the product page through `ContentActivity`.
        startNext(ContentActivity.class);
        Intent product = shadowOf(app).getNextStartedActivity();
        assertEquals(ProductPlusAdapter.class.getName(), product.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the equality instead of matching by chance.
        assertEquals(103, product.getIntExtra("com.torlanix.product.extra.salePageId", 0));
    }

    @Test
    public void promotionFlipperTextReadsOnItsBackground() throws Exception {
        HomeActivity home = startHome();
        ViewGroup banner = (ViewGroup) rowOf(home, 1002);
        // The first child's background is a `GradientDrawable`, and its fill colour is read from
        // the `ColorStateList` default state.
        int background = ((GradientDrawable) banner.getChildAt(0).getBackground()).getColor().getDefaultColor();
        int text = ((TextView) banner.findViewById(R.id.promotion_flipper_title)).getCurrentTextColor();
        // A ratio of 4.5:1 is the WCAG AA minimum contrast for normal-size text.
        assertTrue(ColorUtils.calculateContrast(text, background) >= 4.5);
        // The time's top at or below the title's bottom means that the two lines do not overlap
        // vertically.
        assertTrue(banner.findViewById(R.id.promotion_flipper_time).getTop() >= banner.findViewById(R.id.promotion_flipper_title).getBottom());
    }

    @Test
    public void infoModulePictureOnTheHomeFeedOpensItsEntry() throws Exception {
        HomeActivity home = startHome();
        // Unlike the banner row, this row is clicked on its own root view, so the root must carry
        // the listener.
        rowOf(home, 1009).performClick();

        FragmentActivity content = startNext(ContentActivity.class);
        InfomoduleDetailFragment entry = fragmentOf(content, InfomoduleDetailFragment.class);
        assertEquals("article", entry.getArguments().getString("infomoduleType"));
        assertEquals(1, entry.getArguments().getInt("infomoduleDetailId"));
    }

    /**
     * A carousel category must open a new `ContentActivity` rather than replace a fragment inside
     * `HomeActivity`.
     */
    @Test
    public void carouselCategoryOpensInTheContentScreenNotOverTheFeed() throws Exception {
        HomeActivity home = startHome();
        // `pageLeadingTo` searches the carousel row depth-first for the page whose tag is a
        // `LayoutTemplateItem` aimed at a `ShopSalePageCategory` target.
        pageLeadingTo(rowOf(home, 1001), "ShopSalePageCategory").performClick();

        FragmentActivity content = startNext(ContentActivity.class);
        assertEquals(202, fragmentOf(content, SalePageListFragment.class).getArguments().getInt("com.torlanix.extra.categoryId"));
        // The home screen's left-menu frame must stay empty, which shows that no category fragment
        // was put over the feed.
        assertEquals(null, home.getSupportFragmentManager().findFragmentById(R.id.left_menu_fragment_content_frame));
    }

    @Test
    public void layoutTemplateTargetOpensInTheContentScreen() throws Exception {
        // `host()` builds a new throwaway `FragmentActivity` on each call, only to serve as the
        // launching context.
        NavigationHelper.startLayoutTemplate(host(), 1, layout("Coupon", "1", ""));
        FragmentActivity content = startNext(ContentActivity.class);
        // The coupon fragment loads its item asynchronously, so the test polls until `couponItem`
        // is set.
        waitFor(() -> fragmentOf(content, ContextMenuHost.class) != null
                && fragmentOf(content, ContextMenuHost.class).couponItem != null);

        NavigationHelper.startLayoutTemplate(host(), 1, layout("PromotionList", "0", ""));
        // For `PromotionList`, the built `ContentActivity` is already finishing and has queued a
        // second Intent, so it forwards to the fragment named in that Intent and closes itself.
        assertTrue(startNext(ContentActivity.class).isFinishing());
        Intent promotions = shadowOf(app).getNextStartedActivity();
        assertEquals(ComingToEndFragment.class.getName(), promotions.getStringExtra("com.torlanix.extra.realFragmentName"));
    }

    @Test
    public void drawerShowsTheMenuAndOpensACategory() throws Exception {
        HomeActivity home = startHome();
        // The member-zone entry must hold exactly one text view with this text.
        assertEquals(Arrays.asList("Member zone"), texts(home.findViewById(R.id.side_bar_member_zone_entry)));
        // `tapSideBar` matches an entry by its navigate name or by its title, and here it opens
        // the category whose id is checked below.
        tapSideBar(home, "Stationery");
        List<String> entries = new ArrayList<>();
        for (Object item : fragmentOf(home, SideBarFragment.class).items) {
            entries.add(((SideBarItem) item).getSideBarTitle());
        }
        assertTrue(entries.toString(), entries.containsAll(Arrays.asList("會員登入/註冊", "Coupons", "Tea", "Home")));
        // If no entry is titled "My favorites", `indexOf` gives -1 and `get` throws, which fails
        // the test.
        Object favorites = fragmentOf(home, SideBarFragment.class).items.get(entries.indexOf("My favorites"));
        // The badge, turned into a string, must be all digits, so a null badge (`"null"`) or an
        // empty one fails.
        assertTrue(String.valueOf(((SideBarItem) favorites).getBadge()).matches("\\d+"));
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.main_content);
        assertEquals(SalePageListFragment.class, shown.getClass());
        assertEquals(202, shown.getArguments().getInt("com.torlanix.extra.categoryId"));
        // Tapping an entry must also close the drawer that `tapSideBar` opened.
        assertFalse(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void shareEntryOffersTheShopLink() throws Exception {
        tapSideBar(startHome(), "ShareDialog");
        ListView options = (ListView) ShadowAlertDialog.getLatestDialog().getWindow().findViewById(2131690400);
        // The share dialog offers six options. Index 5 copies the link and index 0 sends it as
        // text.
        assertEquals(6, options.getAdapter().getCount());

        // `performItemClick` takes the row view, position and id. Here the id is set equal to the
        // position.
        options.performItemClick(options.getAdapter().getView(5, null, options), 5, 5);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(SharePopup.buildAppUrl(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("複製成功", ShadowToast.getTextOfLatestToast());

        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The started Intent is a chooser that wraps the actual `ACTION_SEND` Intent in
        // `EXTRA_INTENT`, so the text is read from the inner Intent.
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith(SharePopup.buildAppUrl()));
    }

    @Test
    public void lineEntryOpensTheShopsLineAccount() throws Exception {
        // The entry is matched by its navigate name. It must start a plain `ACTION_VIEW` for the
        // shop's account address, not an in-app screen.
        tapSideBar(startHome(), "sidebaraddLine");
        Intent line = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, line.getAction());
        assertEquals("http://line.naver.jp/ti/p/@lanternstreet", line.getDataString());
    }

    @Test
    public void mallEntryOpensTheMallPage() throws Exception {
        tapSideBar(startHome(), "SideBarGoToMall");
        FragmentActivity content = startNext(ContentActivity.class);
        MallFragment mall = fragmentOf(content, MallFragment.class);
        // The mall fragment's WebView must have loaded exactly the shop web URL from `ApiConfig`.
        assertEquals(ApiConfig.getShopWebUrl(), shadowOf(mall.webView).getLastLoadedUrl());
    }

    @Test
    public void linksInAWebPageOpenTheAppsScreens() throws Exception {
        MallFragment page = openWebPage();
        // A `true` return means the client handled the URL itself. Here a product page URL becomes
        // an Intent for `ProductPlusAdapter` with sale page 102.
        assertTrue(page.createWebViewClient().shouldOverrideUrlLoading(page.webView,
                "https://www.demo-store.example/SalePage/Index/102"));
        Intent product = shadowOf(app).getNextStartedActivity();
        assertEquals(ProductPlusAdapter.class.getName(), product.getComponent().getClassName());
        assertEquals(102, product.getIntExtra("com.torlanix.product.extra.salePageId", 0));
    }

    @Test
    public void homeShowsTheShopsAnnouncement() throws Exception {
        startHome();
        // The announcement dialog can appear after the home screen is ready, so the test polls the
        // shown dialogs for it.
        waitFor(() -> announcement() != null);
        AlertDialog notice = announcement();
        assertEquals("Orders placed from 12/24 to 1/1 ship on 1/2.", shadowOf(notice).getMessage().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismissal runs through the looper, so the test idles before checking that the dialog
        // is gone.
        idle(100);
        assertFalse(notice.isShowing());
    }

    @Test
    public void productPageAsksForARatingOnTheTwentiethVisit() throws Exception {
        // The rater preferences are preloaded with `launchCount` at 19, so opening the product
        // page below makes the twentieth visit named in the test.
        app.getSharedPreferences("com.torlanix.utils.appRater", 0).edit().putLong("launchCount", 19).putLong("dateFirstLaunch", 1).commit();
        // The product Intent is built the way the app builds it: sale page 101, -1 as the second
        // argument and the Shop page source.
        new ActivityNavigator().setActivityClass(ProductPlusAdapter.class)
                .setExtras(ProductPlusAdapter.createArguments(101, -1, PageSource.Shop, null)).navigate(host());
        startNext(ProductPlusAdapter.class);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate this app", shadowOf(rate).getTitle().toString());

        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // The positive button must open the store's details URI for this very package and then
        // record `dontShowAgain`, so the prompt does not return.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(app.getSharedPreferences("com.torlanix.utils.appRater", 0).getBoolean("dontShowAgain", false));
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void layoutTargetsRouteByTheirType() {
        // Each case below feeds `createFromLayout` a target built by `layout` with shop id 2255,
        // and checks which navigator type comes back and what it carries.
        DeepLinkRouter router = new DeepLinkRouter();
        ActivityNavigator product = (ActivityNavigator) router.createFromLayout(layout("SalePage", "103", ""), 2255);
        assertEquals(ProductPlusAdapter.class, product.activityClass);
        assertEquals(103, product.extras.getInt("com.torlanix.product.extra.salePageId"));

        // The property `o=h&m=s` sets both the order and the list mode, which the fragment
        // receives as serialized enum arguments.
        Fragment category = ((FragmentNavigator) router.createFromLayout(layout("ShopSalePageCategory", "202", "o=h&m=s"), 2255)).fragment;
        assertEquals(202, category.getArguments().getInt("com.torlanix.extra.categoryId"));
        assertEquals(ListMode.s, category.getArguments().getSerializable("com.torlanix.extra.listMode"));
        assertEquals(SortType.h, category.getArguments().getSerializable("com.torlanix.extra.orderBy"));
        // A shorter property gives what it holds: a sort type, or nothing.
        Fragment sorted = ((FragmentNavigator) router.createFromLayout(layout("ShopSalePageCategory", "202", "o=h"), 2255)).fragment;
        assertEquals(null, sorted.getArguments().getSerializable("com.torlanix.extra.listMode"));
        assertEquals(SortType.h, sorted.getArguments().getSerializable("com.torlanix.extra.orderBy"));
        Fragment plain = ((FragmentNavigator) router.createFromLayout(layout("ShopSalePageCategory", "202", ""), 2255)).fragment;
        assertEquals(null, plain.getArguments().getSerializable("com.torlanix.extra.orderBy"));
        // A link that is not hierarchical, such as a mail address, gives no sort type either.
        assertEquals(null, DeepLinkParser.parseSortOrder("mailto:service@demo-store.example"));

        // A `Custom` target with no link falls back to a redirect to `QuestionWebFragment`.
        ContentRedirectBuilder brandPage = (ContentRedirectBuilder) router.createFromLayout(layout("Custom", "0", ""), 2255);
        assertEquals(QuestionWebFragment.class, brandPage.targetClass);
        LayoutTemplateData link = layout("Custom", "0", "");
        // A lower-case `salepage/index` path still routes to the product page. The earlier
        // web-page test uses the mixed-case form, so the path match does not depend on case.
        link.Link = "https://www.demo-store.example/salepage/index/102";
        assertEquals(102, ((ActivityNavigator) router.createFromLayout(link, 2255)).extras.getInt("com.torlanix.product.extra.salePageId"));

        // A `Shop` target returns to `HomeActivity` with exactly `FLAG_ACTIVITY_CLEAR_TOP`,
        // because the equality checks the whole flag set.
        ActivityNavigator shop = (ActivityNavigator) router.createFromLayout(layout("Shop", "2255", ""), 2255);
        assertEquals(HomeActivity.class, shop.activityClass);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, shop.flags);
        // A non-numeric id yields no navigator at all rather than throwing.
        assertEquals(null, router.createFromLayout(layout("SalePage", "not a number", ""), 2255));
    }

    @Test
    public void webLinksGoToTheAppOrTheDeviceOrStayInThePage() throws Exception {
        MallFragment page = openWebPage();
        WebViewClient client = page.createWebViewClient();

        // A `tel:` link is handed to the dialer with the number kept as the data URI, and the
        // client reports that it handled the link.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "tel:0223456789"));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0223456789", dial.getDataString());

        // An account link on the external messaging host leaves the app through `ACTION_VIEW`.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "http://line.naver.jp/ti/p/@lanternstreet"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());

        // Any other https URL stays in the WebView: the call returns false and no Intent is
        // queued.
        assertFalse(client.shouldOverrideUrlLoading(page.webView, "https://www.example.com/news"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void disabledShopGetsANoticeThatClosesTheApp() throws Exception {
        // `HomeActivity` is built directly, so the subscriber can be fed statuses without the
        // launcher run.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShopStatus status = new ShopStatus();
        status.IsEnable = true;
        // The latest dialog is noted first, so that an enabled status can be shown to add no
        // dialog.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        new ShopStatusSubscriber(home).onNext(status);
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());

        status.IsEnable = false;
        new ShopStatusSubscriber(home).onNext(status);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        // The notice cannot be cancelled, so the only way out is its button, which must finish the
        // activity.
        assertFalse(shadowOf(notice).isCancelable());
        notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(home.isFinishing());
    }

    @Test
    public void offlineApiShowsTheShopsMessageAndClosesTheApp() throws Exception {
        // `WelcomePageActivity` is only created, not started or resumed, which is enough for
        // `NotificationCheckFunc` to show its dialog.
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class).create().get();
        AppNotificationData data = new AppNotificationData();
        data.Status = "offline";
        data.OfflineMessage = "Down for maintenance until 6 am.";
        // An `offline` status shows `OfflineMessage` word for word in a notice that cannot be
        // cancelled, and its positive button finishes the welcome screen.
        new NotificationCheckFunc(welcome).call(data);

        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Down for maintenance until 6 am.", shadowOf(notice).getMessage().toString());
        assertFalse(shadowOf(notice).isCancelable());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(welcome.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static AlertDialog announcement() {
        // Scans every dialog shown so far and returns the first one titled "Holiday hours", or
        // null. Each shown dialog is cast to `AlertDialog`, so this expects only alert dialogs to
        // be shown.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if ("Holiday hours".equals(String.valueOf(shadowOf((AlertDialog) shown).getTitle()))) {
                return (AlertDialog) shown;
            }
        }
        return null;
    }

    private HomeActivity startHome() throws Exception {
        // The last activity reached by the launcher run is taken as the home screen. The cast
        // throws if the run stopped on another screen.
        List<Activity> reached = AppHost.run(null, null, 2);
        HomeActivity home = (HomeActivity) reached.get(reached.size() - 1);
        waitFor(() -> fragmentOf(home, ShopIntroductionFragment.class) != null
                && feedOf(home).getItemCount() > 0);
        return home;
    }

    /** Opens the drawer and taps the row of the entry with this title or leading to this target. */
    private static void tapSideBar(HomeActivity home, String target) throws Exception {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        SideBarFragment sideBar = fragmentOf(home, SideBarFragment.class);
        // The drawer menu fills asynchronously, so entries are searched only once more than 20 are
        // present.
        waitFor(() -> sideBar.items.size() > 20);
        // `findList` returns the first `RecyclerView` in depth-first order within the side bar's
        // view.
        RecyclerView list = findList(sideBar.getView());
        for (int i = 0; i < sideBar.items.size(); i++) {
            SideBarItem item = (SideBarItem) sideBar.items.get(i);
            if (target.equals(item.getNavigateName()) || target.equals(item.getSideBarTitle())) {
                // Scrolling and then idling lets the row be bound. Without that,
                // `findViewHolderForAdapterPosition` returns null for rows that are off screen.
                list.scrollToPosition(i);
                idle(300);
                clickable(list.findViewHolderForAdapterPosition(i).itemView).performClick();
                idle(300);
                return;
            }
        }
        // Reached only when no entry matches by navigate name or title.
        throw new AssertionError("no side bar entry for " + target);
    }

    private MallFragment openWebPage() throws Exception {
        // Queues the `ContentActivity` Intent for `MallFragment`, which `startNext` then turns
        // into the running screen.
        ContentRedirectBuilder.create(MallFragment.class).navigate(host());
        return fragmentOf(startNext(ContentActivity.class), MallFragment.class);
    }

    /**
     * Fills only `TargetInfo`. `Link` and every other field keep their defaults unless the caller
     * sets them, as the `Custom` link case does.
     */
    static LayoutTemplateData layout(String type, String id, String property) {
        LayoutTemplateData data = new LayoutTemplateData();
        data.TargetInfo = new LayoutTargetInfo();
        data.TargetInfo.TargetType = type;
        data.TargetInfo.TargetId = id;
        data.TargetInfo.TargetProperty = property;
        return data;
    }

    private static ThemeAdapter feedOf(HomeActivity home) {
        // The feed is the adapter of the intro fragment's `RecyclerView`, and the cast assumes
        // that it is a `ThemeAdapter`.
        return (ThemeAdapter) fragmentOf(home, ShopIntroductionFragment.class).recyclerView.getAdapter();
    }

    /** The home feed's first row of this view type, scrolled into view. */
    private static View rowOf(HomeActivity home, int viewType) throws Exception {
        ThemeAdapter feed = feedOf(home);
        // Returns the first matching item only. Later rows of the same type are never reached.
        for (int i = 0; i < feed.items.size(); i++) {
            if (feed.items.get(i).getViewType() == viewType) {
                RecyclerView list = fragmentOf(home, ShopIntroductionFragment.class).recyclerView;
                list.scrollToPosition(i);
                idle(300);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no item of type " + viewType);
    }


    /** The carousel page that leads to a target of this type. */
    private static View pageLeadingTo(View view, String targetType) {
        // Checks the view itself first, then its children in order, recursing; null if no page in
        // the subtree leads to that target type.
        if (view.getTag() instanceof LayoutTemplateItem
                && targetType.equals(((LayoutTemplateItem) view.getTag()).data.TargetInfo.TargetType)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = pageLeadingTo(((ViewGroup) view).getChildAt(i), targetType);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static FragmentActivity host() {
        // Built through `setup()`, so the activity is resumed and can start others. Each call
        // makes a new instance.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private <T extends Activity> FragmentActivity startNext(Class<T> type) throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // A missing Intent fails here with an assertion rather than with a `NullPointerException`
        // on `getComponent`.
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the recorded Intent, so its extras reach the screen as the
        // app sent them, and the 500 ms idle lets its first loads settle.
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(type, intent).setup().get();
        idle(500);
        return activity;
    }

    private static View clickable(View view) {
        // Returns the first view with a click listener in depth-first order, or null. Callers call
        // `performClick` on the result directly, so null ends the test with an exception.
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Collects texts in pre-order: a view's own text comes before those of its children.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    static void idle(int millis) throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Works in 50 ms steps, rounding up. `idle(100)` runs 2 steps, `idle(300)` runs 6 and
        // `idle(120)` runs 3. Each step advances the main looper's clock and also sleeps in real
        // time, so background threads can deliver work for the looper to run.
        for (int waited = 0; waited < millis; waited += 50) {
            main.idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
