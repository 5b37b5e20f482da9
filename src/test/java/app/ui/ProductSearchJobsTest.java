/*
 * Robolectric tests for the category, ranking, search and product screens. Each screen is opened
 * with the app's own navigation builders from a throwaway `FragmentActivity`, and `startNext`
 * builds the target activity from the Intent the shadow application recorded. Results load
 * asynchronously, so the checks sit behind `waitFor` polls. Cart, favorites and trace counts are
 * read from the server through `TorlaNixApiClient` with `await`. Two tests swap RxJava's IO
 * scheduler for a `TestScheduler` while a screen starts, which holds its first loads until
 * `triggerActions`, and restore the default in `finally`.
 */
package app.ui;

import static com.torlanix.AppHost.fragmentOf;
import static com.torlanix.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.AppHost;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.product.LargePicturePagerActivity;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.searchview.SearchViewNavContentsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The catalogue, search and product page jobs against the stand-in shop server, each
 * screen started the way the app starts it. Category 201 (Tea) holds products 101 and 102; the
 * mug, 103, has Blue, Light Blue and Sky Blue SKUs in stock and a sold-out Green one; the teapot,
 * 102, has a promotion, a gift and instalments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ProductSearchJobsTest {

    /**
     * The application whose shadow records started Intents and holds the shared preferences that
     * the screens read and write.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @Before
    public void serve() throws Exception {
        AppHost.serve();
    }

    @Test
    public void categoryListShowsTheCategorysProducts() throws Exception {
        // The route for category 201 is sent from a throwaway activity. The `startNext` of this
        // class does not idle, so the loads below are awaited by polling.
        NavigationHelper.buildCategoryListRoute(201, null).navigate(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        FragmentActivity activity = startNext(ContentActivity.class);
        // `ids` drops rows whose id is 0, such as the header row, so exactly two ids means both
        // products have arrived.
        waitFor(() -> fragmentOf(activity, SalePageListFragment.class) != null
                && ids(fragmentOf(activity, SalePageListFragment.class).adapter.salePages).size() == 2);
        SalePageListFragment list = fragmentOf(activity, SalePageListFragment.class);
        assertEquals(List.of(101, 102), ids(list.adapter.salePages));

        // The category's header ad heads the list.
        waitFor(() -> list.adapter.salePages.get(0) instanceof com.torlanix.category.newcategory.SalePageCategoryAdapter.HeadSalePageShort);
        assertEquals("Promotion", ((com.torlanix.category.newcategory.SalePageCategoryAdapter.HeadSalePageShort)
                list.adapter.salePages.get(0)).layoutTemplate.TargetInfo.TargetType);
        // Tea has a promotion: its panel, closed at first, opens from the toggle above the list.
        assertTrue(list.recyclerView.getGlobalVisibleRect(new Rect()));
        assertFalse(list.promotionBanner.getGlobalVisibleRect(new Rect()));
        list.presenter.sectionView.performClick();
        waitFor(() -> list.promotionBanner.getGlobalVisibleRect(new Rect()) && list.recyclerView.getGlobalVisibleRect(new Rect()));
        assertEquals("Grid view", ((TextView) activity.findViewById(R.id.radio_newsletter_event)).getText().toString());
    }

    @Test
    public void sortingTheCategoryWhileItsFirstPageLoadsListsOnlyTheNewOrder() throws Exception {
        NavigationHelper.buildCategoryListRoute(201, null).navigate(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // The first page waits until the sort has changed.
        TestScheduler network = new TestScheduler();
        // Every IO scheduler request now returns the test scheduler, so the network calls queue
        // there and do not run until `triggerActions`.
        RxJavaHooks.setOnIOScheduler(scheduler -> network);
        FragmentActivity activity;
        try {
            activity = startNext(ContentActivity.class);
        } finally {
            // Passing null restores the default handling. Doing it in `finally` keeps later tests
            // on the real IO scheduler even if `startNext` throws.
            RxJavaHooks.setOnIOScheduler(null);
        }
        SalePageListFragment list = fragmentOf(activity, SalePageListFragment.class);
        // The stand-in server lists a category in one order whatever the sort.
        list.getView().findViewById(R.id.search_order_by_3_text).performClick();
        // The list fills from the sort request, while the first-page request is still held.
        waitFor(() -> ids(list.adapter.salePages).equals(List.of(101, 102)));

        // Releases the held first-page request. Idling the main looper then delivers its result to
        // the fragment.
        network.triggerActions();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The late first page must neither replace nor extend the list that the sort produced.
        assertEquals(List.of(101, 102), ids(list.adapter.salePages));
    }

    @Test
    public void categoryTreeHoldsTheShopsCategories() throws Exception {
        ShopCategoryManager.getInstance().loadCategories();
        // `loadCategories` completes asynchronously, so the test polls until all three categories
        // are present.
        waitFor(() -> ShopCategoryManager.getInstance().categories.size() == 3);
        assertEquals("Stationery", ShopCategoryManager.getInstance().categories.get(1).getSideBarTitle());
    }

    @Test
    public void rankingListsTheBestSellersInOrder() throws Exception {
        NavigationHelper.buildRankingRoute("Hot").navigate(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        FragmentActivity activity = startNext(ContentActivity.class);
        waitFor(() -> fragmentOf(activity, RankingFragment.class) != null
                && !fragmentOf(activity, RankingFragment.class).adapter.items.isEmpty());
        // The first ranked item must be sale page 103.
        assertEquals(103, fragmentOf(activity, RankingFragment.class).adapter.items.get(0).getSalePageId());
    }

    @Test
    public void recentlyBrowsedShowsTheNewestFirst() throws Exception {
        // The browse record is a comma-separated id string. Stored as "101,104" and shown as 104
        // then 101, so the last id in the string counts as the newest.
        app.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE).edit()
                .putString("com.torlanix.browse.record", "101,104").commit();
        android.os.Bundle recent = new android.os.Bundle();
        // Both extras go through the redirect builder to `RecentBrowseFragment`, which needs
        // history mode and a list mode.
        recent.putBoolean("com.torlanix.extra.historyMode", true);
        recent.putSerializable("com.torlanix.extra.listMode", ListMode.s);
        ContentRedirectBuilder.create(RecentBrowseFragment.class).setExtras(recent).navigate(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        FragmentActivity activity = startNext(ContentActivity.class);
        waitFor(() -> fragmentOf(activity, RecentBrowseFragment.class) != null
                && fragmentOf(activity, RecentBrowseFragment.class).adapter.salePages.size() == 2);
        assertEquals(List.of(104, 101), ids(fragmentOf(activity, RecentBrowseFragment.class).adapter.salePages));
    }

    @Test
    public void searchScreenOffersHotKeywordsAndRunsTheSearch() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The hot keywords arrive as the values of the adapter's first `StringListItem`, which
        // `tags` extracts.
        waitFor(() -> tags(activity.adapter).contains("tea"));

        // Typing shows the shop's terms for what is typed.
        ((android.support.v7.widget.SearchView) ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.search_toolbar))
                .getMenu().findItem(R.id.action_search).getActionView()).setQuery("pen", false);
        waitFor(() -> activity.suggestionItems.equals(List.of("Brass Fountain Pen")));

        // Choosing a keyword must both start the results screen with it and save it under
        // `historyItem` in the search history.
        SearchActivity.onKeywordSelected(activity, "teapot", true);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchViewNavContentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("teapot", next.getStringExtra("com.torlanix.searchview.SEARCH_KEYWORD"));
        assertTrue(SearchHistory.loadHistory(app, "historyItem").contains("teapot"));
    }

    @Test
    public void toolbarSearchButtonOfHomeAndContentScreensOpensTheSearchScreen() throws Exception {
        List<Activity> reached = AppHost.run(null, null, 2);
        // Both buttons are fetched before either is clicked. The two Intents are then read in
        // click order, each checked as a `SearchActivity` start.
        View homeButton = searchButton(reached.get(reached.size() - 1));
        NavigationHelper.buildCategoryListRoute(201, null).navigate(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        View contentButton = searchButton(startNext(ContentActivity.class));

        homeButton.performClick();
        nextIntent(SearchActivity.class);
        contentButton.performClick();
        nextIntent(SearchActivity.class);
    }

    @Test
    public void searchResultsListTheMatchingProducts() throws Exception {
        NavigationHelper.openSearch(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "tea");
        FragmentActivity activity = startNext(SearchViewNavContentsActivity.class);
        // Polls until the fragment exists and its results include 102, since results load after
        // the activity is built.
        waitFor(() -> fragmentOf(activity, HotKeywordHost.class) != null
                && ids(fragmentOf(activity, HotKeywordHost.class).resultAdapter.salePages).contains(102));
        // The first row counts the results.
        assertTrue(fragmentOf(activity, HotKeywordHost.class).resultAdapter.salePages.get(0)
                instanceof com.torlanix.category.newcategory.SalePageCategoryAdapter.CountSalePageShort);
        assertTrue(ids(fragmentOf(activity, HotKeywordHost.class).resultAdapter.salePages).contains(101));

        // Sorted by price, high to low: the teapot before the tea.
        HotKeywordHost results = fragmentOf(activity, HotKeywordHost.class);
        // Clicking the third order control must reorder the results to 102 then 101.
        results.getView().findViewById(R.id.search_order_by_3_text).performClick();
        waitFor(() -> ids(results.resultAdapter.salePages).equals(List.of(102, 101)));

        // Grid view, the default, shows a product as a card, its title under its picture; List view as a row beside it.
        waitFor(() -> "under".equals(placing(results, 101, R.id.category_list_photo, R.id.category_list_title)));
        // Switches to list view. Its rows use different photo and name ids, which the next poll
        // checks.
        results.getView().findViewById(R.id.radio_newsletter_product).performClick();
        waitFor(() -> "beside".equals(placing(results, 101, R.id.product_list_photo, R.id.product_list_name)));
    }

    @Test
    public void searchResultsShowAlsoWhenTheScreenPausesBeforeTheyArrive() throws Exception {
        NavigationHelper.openSearch(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "tea");
        // The screen's first loads wait until it has paused and resumed.
        TestScheduler network = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> network);
        FragmentActivity activity;
        try {
            // The activity is set up, paused and resumed while the first loads are still held, so
            // they complete only after the pause.
            activity = Robolectric.buildActivity(SearchViewNavContentsActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().pause().resume().get();
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        // Releases the held loads. The poll then waits for the result container to become visible.
        network.triggerActions();
        waitFor(() -> fragmentOf(activity, HotKeywordHost.class) != null
                && fragmentOf(activity, HotKeywordHost.class).resultContainer.getVisibility() == View.VISIBLE);
        assertTrue(ids(fragmentOf(activity, HotKeywordHost.class).resultAdapter.salePages).contains(102));
    }

    @Test
    public void searchWithNoResultOffersTheHotKeywordsAsTags() throws Exception {
        NavigationHelper.openSearch(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "kettle");
        FragmentActivity activity = startNext(SearchViewNavContentsActivity.class);
        // "kettle" has no results, so the fragment fills its tag container instead. A tag width
        // above 0 shows that the tags were laid out.
        waitFor(() -> fragmentOf(activity, HotKeywordHost.class) != null
                && fragmentOf(activity, HotKeywordHost.class).tagContainer.getChildCount() > 0);
        View tag = fragmentOf(activity, HotKeywordHost.class).tagContainer.getChildAt(0);
        waitFor(() -> tag.getWidth() > 0);
    }

    @Test
    public void productPageShowsTheProductAndRemembersTheVisit() throws Exception {
        ProductPlusAdapter page = openProduct(103);
        // The first adapter item carries the header data with the sale page's title.
        ProductPlusAdapter.ProductHeaderData header = (ProductPlusAdapter.ProductHeaderData) page.productAdapter.items.get(0).data;
        assertEquals("Stoneware Mug", header.salePage.data.Title);
        assertEquals(View.VISIBLE, page.findViewById(R.id.bottom_button_bar_add_to_cart).getVisibility());
        // Opening a product page must add its id to the browse record that the recently-browsed
        // test reads.
        assertTrue(app.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)
                .getString("com.torlanix.browse.record", "").contains("103"));
    }

    @Test
    public void scrollingThePageDownReachesTheDescription() throws Exception {
        ProductPlusAdapter page = openProduct(103);
        // Position 1 holds the description, whose view type is 2. Once scrolled into view, its
        // holder must be a `WebViewHolder`.
        int description = 1;
        assertEquals(2, page.productAdapter.getItemViewType(description));
        page.productRecyclerView.scrollToPosition(description);
        waitFor(() -> page.productRecyclerView.findViewHolderForAdapterPosition(description) instanceof WebViewHolder);
    }

    @Test
    public void tappingAPictureOpensThePicturesFullScreen() throws Exception {
        ProductPlusAdapter page = openProduct(103);
        // Clicks picture index 1 directly through the listener. The pager is started for a result,
        // so the Intent is read from the page's shadow, not from the application's.
        new PictureClickListener(page.productAdapter.imagePagerAdapter, 1).onClick(null);
        Intent next = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(2, next.getStringArrayListExtra("com.torlanix.product.extra.imageUrls").size());

        LargePicturePagerActivity pager = Robolectric.buildActivity(LargePicturePagerActivity.class, next).setup().get();
        // Index 1 of two pictures shows as "2/2" because the counter is 1-based.
        assertEquals("2/2", ((TextView) pager.findViewById(R.id.large_picture_page_counter)).getText().toString());
        pager.finish();
        // Finishing the pager returns the index it was showing, so the product page can return to
        // the same picture.
        assertEquals(1, shadowOf(pager).getResultIntent().getIntExtra("resultExtraPageIndex", -1));
    }

    @Test
    public void skuPanelAddsTheChosenSkuToTheCart() throws Exception {
        // The server returns the cart count as text, which is trimmed and parsed to compare it
        // after adding.
        int before = Integer.parseInt(await(TorlaNixApiClient.getShoppingCartItemCount(2255)).trim());
        openProduct(103).findViewById(R.id.bottom_button_bar_add_to_cart).performClick();
        AddToCartActivity panel = (AddToCartActivity) startNext(AddToCartActivity.class);
        View green = panel.findViewById(R.id.addtocart_skuly).findViewWithTag("Green");
        // The Green SKU is sold out, so the test waits until its button has been disabled.
        waitFor(() -> !green.isEnabled());
        // Four colours take two rows.
        SkuSelectorLayout colours = (SkuSelectorLayout) panel.findViewById(R.id.product_sku_selector);
        assertEquals(2, colours.getChildCount());
        View lightBlue = colours.findViewWithTag("Light Blue");
        // Selecting one colour must deselect the others. Blue is checked as an example.
        lightBlue.performClick();
        assertTrue(lightBlue.isSelected());
        assertFalse(colours.findViewWithTag("Blue").isSelected());

        panel.findViewById(R.id.addtocart_add_button).performClick();
        // The count is polled until it reaches exactly one more than before, showing that one item
        // was added.
        waitFor(() -> Integer.parseInt(await(TorlaNixApiClient.getShoppingCartItemCount(2255)).trim()) == before + 1);
    }

    @Test
    public void productWithoutOptionsGoesToTheCartFromItsPanel() throws Exception {
        int before = Integer.parseInt(await(TorlaNixApiClient.getShoppingCartItemCount(2255)).trim());
        openProduct(105).findViewById(R.id.bottom_button_bar_add_to_cart).performClick();
        AddToCartActivity panel = (AddToCartActivity) startNext(AddToCartActivity.class);
        // The add button is pressed only once the panel's `requestList` is empty.
        waitFor(() -> panel.requestList.isEmpty());

        panel.findViewById(R.id.addtocart_add_button).performClick();
        waitFor(() -> Integer.parseInt(await(TorlaNixApiClient.getShoppingCartItemCount(2255)).trim()) == before + 1);
    }

    @Test
    public void wishMarkAddsAndRemovesTheProduct() throws Exception {
        // The mark is built in a plain `Activity`. `setCheckedWithId(105, false)` binds it to
        // product 105 in the unselected state.
        ShopRatingView mark = new ShopRatingView(Robolectric.buildActivity(Activity.class).setup().get());
        mark.setMode(0);
        mark.setCheckedWithId(105, false);
        assertFalse(mark.isSelected());

        mark.performClick();
        // Each click must update both the mark and the server's trace list, counted through
        // `traceCount`, and the first click also stores "105" in the favorites.
        waitFor(() -> mark.isSelected() && traceCount() == 1);
        assertTrue(new CartPreferences(app).favoriteIds.contains("105"));
        mark.performClick();
        waitFor(() -> !mark.isSelected() && traceCount() == 0);
    }

    @Test
    public void copyingTheLinkPutsTheProductOnTheClipboard() throws Exception {
        ProductPlusAdapter page = openProduct(101);
        MenuItem copy = new RoboMenuItem(R.id.popmenu_copy_url);
        // A `RoboMenuItem` with only the copy id set is enough for the page's context-menu
        // handler.
        page.onContextItemSelected(copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(text, text.contains("Oolong Tea Leaves") && text.contains("/ref/2255/SalePage/101"));
    }

    @Test
    public void headerAndToolbarShareMenusSendTheProductAsAMessage() throws Exception {
        ProductPlusAdapter page = openProduct(101);
        page.findViewById(R.id.sale_page_header_context_menu).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // Clicks each item of the header menu whose id is the SMS share action.
        for (int i = 0; i < menu.getListView().getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getListView().getAdapter().getItem(i)).getItemId() == R.id.popmenu_sms_share) {
                shadowOf(menu).clickOnItem(i);
            }
        }
        assertTrue(messageSent().contains("/ref/2255/SalePage/101"));

        // The toolbar's menu must reach the same SMS share action as the header menu.
        page.toolbar.getMenu().performIdentifierAction(R.id.popmenu_sms_share, 0);
        assertTrue(messageSent().contains("/ref/2255/SalePage/101"));
    }

    @Test
    public void savingTheReminderOpensTheCalendarWithTheProduct() throws Exception {
        ProductPlusAdapter page = openProduct(104);
        // The reminder starts a calendar insert whose MIME type is the event item type, and stores
        // the product id under `calendaredSalePageIds`.
        new SalePageCalendarListener(page).saveCalendarReminder();
        Intent calendar = shadowOf(app).getNextStartedActivity();
        assertEquals("vnd.android.cursor.item/event", calendar.getType());
        assertTrue(calendar.getStringExtra(android.provider.CalendarContract.Events.DESCRIPTION).contains("Dotted Notebook A5"));
        assertTrue(app.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)
                .getStringSet("calendaredSalePageIds", null).contains("104"));
    }

    @Test
    public void productRowsOpenItsPromotionGiftAndPaymentInfo() throws Exception {
        ProductPlusAdapter page = openProduct(102);
        ViewGroup promotions = (ViewGroup) page.findViewById(R.id.sale_page_header_promo_flipper);
        // The last child of the promotion flipper and of the gift view is clicked. Their Intents
        // must carry promotion 1 and gift page 107, with -1 as the default for a missing extra.
        promotions.getChildAt(promotions.getChildCount() - 1).performClick();
        assertEquals(1, nextIntent(PromotionDetailPresenter.class).getIntExtra("promoteactivity.promotionid", -1));
        ViewGroup gifts = (ViewGroup) page.findViewById(R.id.sale_page_header_gift_view);
        gifts.getChildAt(gifts.getChildCount() - 1).performClick();
        assertEquals(107, nextIntent(FreeGiftSaleActivity.class).getIntExtra("com.torlanix.promote.freeGiftSalePageId", -1));

        page.findViewById(R.id.sale_page_header_pay_type_icons).performClick();
        SalePageDetailActivity info = (SalePageDetailActivity) startNext(SalePageDetailActivity.class);
        // The detail screen loads its rows asynchronously, so the test polls until `loaded` is set
        // before searching them.
        waitFor(() -> info.loaded);
        assertEquals("Free delivery over $1,000", ((TextView) rowTitled(info.contentLayout, "Home delivery")
                .findViewById(R.id.item_shipping_feetext2)).getText().toString());
        // The instalment row opens `ContentActivity` with the instalment list, which must name
        // both banks.
        rowTitled(info.contentLayout, "3 instalments").performClick();
        FragmentActivity banks = startNext(ContentActivity.class);
        String bankList = ((TextView) fragmentOf(banks, InstallmentListFragment.class).getView()
                .findViewById(R.id.shop_install_list_content_bank_content_view)).getText().toString();
        assertTrue(bankList, bankList.contains("First Bank") && bankList.contains("City Bank"));
    }

    private ProductPlusAdapter openProduct(int salePageId) throws Exception {
        // Builds the product Intent with the same arguments the app uses. A hidden progress bar
        // marks the page as loaded.
        Intent intent = new Intent(app, ProductPlusAdapter.class)
                .putExtras(ProductPlusAdapter.createArguments(salePageId, -1, PageSource.Shop, null));
        ProductPlusAdapter page = Robolectric.buildActivity(ProductPlusAdapter.class, intent).setup().get();
        waitFor(() -> page.findViewById(R.id.productplusactivity2_progressbar).getVisibility() == View.GONE);
        return page;
    }

    /** The text of the message that the app asked the device to send last. */
    private String messageSent() {
        // The SMS Intent is an `ACTION_SENDTO` whose text travels in the `sms_body` extra.
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        return sms.getStringExtra("sms_body");
    }

    /** The search button that the screen's toolbar shows. */
    private static View searchButton(Activity activity) {
        // The search button is the action view of the `action_search` item in the
        // `toolbar_actionbar` toolbar.
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar_actionbar);
        return MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.action_search));
    }

    private <T extends Activity> FragmentActivity startNext(Class<T> type) {
        // Unlike the home tests' version, this one does not idle after setup, so callers poll for
        // whatever loads afterwards.
        return (FragmentActivity) Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    private Intent nextIntent(Class<? extends Activity> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // A missing Intent throws a `NullPointerException` here rather than failing an assertion.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The row of a payment or shipping list whose title reads the given text. */
    private static View rowTitled(ViewGroup rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows without an instalment title view are skipped. `contentEquals` compares against
            // the view's `CharSequence` without turning it into a `String`.
            TextView titleView = (TextView) rows.getChildAt(i).findViewById(R.id.item_installment_title);
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** Where the text stands from the picture in the result row of the product: "beside" or "under" it. */
    private static String placing(HotKeywordHost results, int salePageId, int picture, int text) {
        // Only bound rows with the picture view count. A row not laid out yet gives null, and the
        // callers' polls retry.
        for (int i = 0; i < results.resultAdapter.salePages.size(); i++) {
            RecyclerView.ViewHolder row = results.recyclerView.findViewHolderForAdapterPosition(i);
            if (results.resultAdapter.salePages.get(i).SalePageId == salePageId && row != null
                    && row.itemView.findViewById(picture) != null) {
                View pictureView = row.itemView.findViewById(picture);
                int[] pictureAt = new int[2];
                int[] textAt = new int[2];
                pictureView.getLocationInWindow(pictureAt);
                row.itemView.findViewById(text).getLocationInWindow(textAt);
                // The text counts as beside when it starts at or right of the picture's right
                // edge, and as under when it starts at or below the picture's bottom; otherwise
                // over. With the picture at x 10, width 100, text at x 120 gives "beside", since
                // 120 ≥ 110.
                return textAt[0] >= pictureAt[0] + pictureView.getWidth() ? "beside"
                        : textAt[1] >= pictureAt[1] + pictureView.getHeight() ? "under" : "over";
            }
        }
        return null;
    }

    private static List<Integer> ids(List<SalePageShort> salePages) {
        List<Integer> ids = new ArrayList<>();
        for (SalePageShort salePage : salePages) {
            // An id of 0 marks a row that is not a product, such as the count or header rows, so
            // it is left out.
            if (salePage.SalePageId != 0) {
                ids.add(salePage.SalePageId);
            }
        }
        return ids;
    }

    private static List<String> tags(SearchHistoryAdapter adapter) {
        // Returns the values of the first `StringListItem`, or an empty list while the keywords
        // have not arrived.
        for (Item item : adapter.items) {
            if (item instanceof StringListItem) {
                return ((StringListItem) item).values;
            }
        }
        return new ArrayList<>();
    }

    private static int traceCount() throws Exception {
        return await(TorlaNixApiClient.traceSalePageList(2255));
    }

    private static <T> T await(Observable<T> request) throws Exception {
        AtomicReference<T> answer = new AtomicReference<>();
        // The answer is set on each emission. A null answer counts as not arrived, so the poll
        // keeps waiting.
        request.subscribe(answer::set);
        waitFor(() -> answer.get() != null);
        return answer.get();
    }
}
