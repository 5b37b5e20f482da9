/*
 * Runs content screens end to end under Robolectric against a local server that AppHost starts
 * once per class, with AppHost.serve called before each test. Each test builds a route with
 * NavigationHelper or DeepLinkRouter, navigates from a throwaway FragmentActivity and picks up the
 * started activity with startNext. It then waits for server-driven views with waitFor. Lists are
 * measured and laid out by hand so their child rows exist for lookups and clicks. The fixed 360 by
 * 640 dp screen keeps those manual layouts consistent.
 */
package app.ui;

import static com.torlanix.AppHost.fragmentOf;
import static com.torlanix.AppHost.waitFor;
import static com.torlanix.AppHost.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torlanix.AppHost;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/**
 * The content jobs against the stand-in shop server, each screen started the way the
 * app starts it. The shop publishes article 1, album 2 and video 3, each linking two products, and
 * its fan page (Graph API answered by the stand-in too) has two posts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ContentJobsTest {

    /**
     * Used to read the next activity started during a test.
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
    public void infoListsShowTheArticlesAlbumsAndVideosAndOpenOne() throws Exception {
        // Titles and types are paired by index: the list for types[i] must show titles[i] as its
        // single item.
        String[] titles = {"Brewing oolong", "Around the Hill Street store", "Glazing a mug"};
        InfomoduleType[] types = {InfomoduleType.ARTICLE, InfomoduleType.ALBUM, InfomoduleType.VIDEO};
        FragmentActivity activity = null;
        // After the loop, activity holds the last list opened, the video list, which the click
        // below uses.
        for (int i = 0; i < types.length; i++) {
            NavigationHelper.buildInfomoduleListRoute(2255, types[i], false, "News").navigate(host());
            activity = startNext(ContentActivity.class);
            MediaListAdapter adapter = (MediaListAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
            // Polls until the list has received its one item from the server.
            waitFor(() -> adapter.getItemCount() == 1);
            assertEquals(titles[i], ((InfoItem) adapter.items.get(0)).getTitle());
        }
        // Clicking row 0 of the video list opens the detail for item 3. The id arrives as the
        // fragment's infomoduleDetailId argument.
        click((RecyclerView) activity.findViewById(R.id.recyclerView), 0);
        FragmentActivity detail = startNext(ContentActivity.class);
        assertEquals(3, fragmentOf(detail, InfomoduleDetailFragment.class).getArguments().getInt("infomoduleDetailId"));
    }

    @Test
    public void articleShowsItsTextAndOpensALinkedProduct() throws Exception {
        NavigationHelper.buildInfomoduleDetailRoute("Article", 1, "News").navigate(host());
        FragmentActivity activity = startNext(ContentActivity.class);
        // detailPage lays the page out tall enough that the title, product and other holders all
        // exist as children.
        RecyclerView page = detailPage(activity);
        assertEquals("Brewing oolong", ((TextView) holderOf(page, InfomoduleViewHolder.RichTextHolder.class)
                .itemView.findViewById(R.id.infomodule_title)).getText().toString());
        InfomoduleViewHolder.ProductItemHolder product = holderOf(page, InfomoduleViewHolder.ProductItemHolder.class);
        assertEquals("Oolong Tea Leaves 150 g", ((TextView) product.itemView.findViewById(R.id.infomodule_item_title)).getText().toString());
        // A click on the product container starts ProductPlusAdapter as an activity.
        product.itemView.findViewById(R.id.infomodule_item_container).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ProductPlusAdapter.class.getName(), next.getComponent().getClassName());
        // The share is triggered through the social_clipboard context menu item. The activity it
        // starts carries the real share intent in EXTRA_INTENT, and that intent's text ends with
        // the title and the article's link.
        fragmentOf(activity, InfomoduleDetailFragment.class).onContextItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.social_clipboard));
        Intent shared = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("Brewing oolong http://www.demo-store.example/ref/2255/article/stand-in-1"));
    }

    @Test
    public void albumPictureOpensFullScreen() throws Exception {
        NavigationHelper.buildInfomoduleDetailRoute("Album", 2, "News").navigate(host());
        RecyclerView page = detailPage(startNext(ContentActivity.class));
        // Tapping the first banner page opens LargePicturePagerActivity with three image URLs.
        holderOf(page, InfomoduleViewHolder.BannerHolder.class).viewPager.getChildAt(0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(com.torlanix.product.LargePicturePagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getStringArrayListExtra("com.torlanix.product.extra.imageUrls").size());
    }

    @Test
    public void videoPlaysFromItsStill() throws Exception {
        NavigationHelper.buildInfomoduleDetailRoute("Video", 3, "News").navigate(host());
        RecyclerView page = detailPage(startNext(ContentActivity.class));
        holderOf(page, InfomoduleViewHolder.WebContentHolder.class).itemView.findViewById(R.id.infomodule_webcontent_img).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("stand-in", next.getStringExtra("videoName"));
    }

    @Test
    public void anArticleNoLongerPublishedSendsTheUserHome() throws Exception {
        // Article 9 is not among the articles the shop publishes. The screen answers by starting
        // HomeActivity and showing a toast.
        NavigationHelper.buildInfomoduleDetailRoute("Article", 9, "News").navigate(host());
        startNext(ContentActivity.class);
        // Uses peek rather than get, so the wait does not consume the intent that is read on the
        // next line.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("This page is no longer available.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = ShoppingCartActivityTest.DeviceWebView.class)
    public void brandBannerWithoutALinkOpensTheShopIntroduction() throws Exception {
        // A bare layout banner whose target type is Custom, with no other target info set.
        com.torlanix.data.model.layout.LayoutTemplateData banner = new com.torlanix.data.model.layout.LayoutTemplateData();
        banner.TargetInfo = new com.torlanix.data.model.layout.LayoutTargetInfo();
        banner.TargetInfo.TargetType = "Custom";
        new DeepLinkRouter().createFromLayout(banner, 2255).navigate(host());
        FragmentActivity activity = startNext(ContentActivity.class);
        android.webkit.WebView page = (android.webkit.WebView) activity.findViewById(R.id.base_web_view);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The loaded URL doubles as the assertion message, so a failure shows what was actually
        // loaded.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/shop/introduce/2255?t=1&"));
    }

    @Test
    @Config(shadows = ShoppingCartActivityTest.DeviceWebView.class)
    public void sideBarFanPageEntryOpensTheFanPage() throws Exception {
        SideBarFragment sideBar = fragmentOf(Robolectric.buildActivity(HomeActivity.class).setup().get(), SideBarFragment.class);
        // Waits until the adapter exists and more than 20 menu items have loaded.
        waitFor(() -> sideBar.adapter != null && sideBar.items.size() > 20);
        int entry = 0;
        // Walks to the first item that navigates to ContentActivity, which is the fan page entry
        // in this menu.
        while (!ContentActivity.class.getName().equals(((SideBarItem) sideBar.items.get(entry)).getNavigateName())) {
            entry++;
        }
        // Scrolling and then idling the looper makes the row's holder exist, so
        // findViewHolderForAdapterPosition can return it.
        sideBar.recyclerView.scrollToPosition(entry);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        sideBar.recyclerView.findViewHolderForAdapterPosition(entry).itemView.performClick();
        android.webkit.WebView page = (android.webkit.WebView) startNext(ContentActivity.class).findViewById(R.id.base_web_view);
        assertEquals("http://www.facebook.com/thedemostore", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void sideBarReviewsShowTheFanPagesPosts() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SideBarFragment sideBar = fragmentOf(home, SideBarFragment.class);
        waitFor(() -> sideBar.adapter != null && sideBar.items.size() > 20);
        // Calls the adapter's navigation listener directly for each item that targets
        // FanPageFragment, without clicking. The post list is then looked up in the home activity
        // itself.
        for (int i = 0; i < sideBar.items.size(); i++) {
            SideBarItem item = (SideBarItem) sideBar.items.get(i);
            if (FanPageFragment.class.getName().equals(item.getNavigateName())) {
                sideBar.adapter.navigationListener.navigate(item.getNavigateName(), item.getBundle(), i);
            }
        }
        waitFor(() -> home.findViewById(R.id.fan_page_list) != null
                && ((RecyclerView) home.findViewById(R.id.fan_page_list)).getAdapter().getItemCount() == 2);
        RecyclerView posts = (RecyclerView) home.findViewById(R.id.fan_page_list);
        // The manual layout creates the two post rows so their text views can be read.
        posts.measure(0, 0);
        posts.layout(0, 0, 360, 640);
        assertEquals("New mugs are in: glazed by hand, in three colours.",
                ((TextView) posts.getChildAt(0).findViewById(R.id.fb_feed_content_msg)).getText().toString());
        assertEquals("Glazed Mug", ((TextView) posts.getChildAt(0).findViewById(R.id.fb_feed_content_name)).getText().toString());
        assertEquals("2026/11/28", ((TextView) posts.getChildAt(1).findViewById(R.id.fb_feed_info_date)).getText().toString());
    }

    /**
     * Waits for more than 3 items to arrive. It then measures with exact specs of 360 by 4000
     * pixels, so a long detail page lays out all of its rows.
     */
    private static RecyclerView detailPage(FragmentActivity activity) throws Exception {
        RecyclerView page = (RecyclerView) activity.findViewById(R.id.recycleview);
        waitFor(() -> page.getAdapter() != null && page.getAdapter().getItemCount() > 3);
        page.measure(android.view.View.MeasureSpec.makeMeasureSpec(360, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 360, 4000);
        return page;
    }

    /**
     * Searches only the rows already laid out and returns the first holder of the given type. If
     * none matches, the test fails with a message stating how many rows were checked.
     */
    private static <T> T holderOf(RecyclerView list, Class<T> type) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (type.isInstance(holder)) {
                return type.cast(holder);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " among " + list.getChildCount() + " rows");
    }

    /**
     * The position is a child index. It matches the adapter position here only because the list is
     * freshly laid out and not scrolled.
     */
    private static void click(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 360, 640);
        list.getChildAt(position).performClick();
    }

    /** The screen the user starts from. */
    private static FragmentActivity host() {
        // Each call builds a new, fully set-up activity, so every navigation starts from a live
        // context.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }
}
