/*
 * Runs the promotion, store coupon, e-coupon and event screens end to end under Robolectric
 * against the local server that AppHost starts. Tests that need a logged-in member put an auth
 * cookie into AppPreferences before navigating. Results are read from fragments found through the
 * support fragment managers, from the latest AlertDialog or toast, and from EventBus events. Those
 * events are collected by PickListener, which each code test registers and unregisters itself.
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
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.Button;

import com.torlanix.AppHost;
import com.torlanix.event.PickECouponSuccessEvent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The promotion and coupon jobs against the stand-in shop server, each screen
 * started the way the app starts it. The shop runs promotions 1 to 3 (1: spend $1,000, save $100),
 * store coupons 1 and 2 (the member holds 1), e-coupons 1 to 4 (the member holds 1; 3 is taken by
 * its code) and events 1 and 2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CouponJobsTest {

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
    public void promotionListShowsTheRunningPromotions() throws Exception {
        // Opens the promotion list with an empty extras bundle; the wait below expects three
        // promotions.
        ContentRedirectBuilder.create(ComingToEndFragment.class).setExtras(new Bundle()).navigate(host());
        FragmentActivity activity = startNext(ContentActivity.class);
        waitFor(() -> fragmentOf(activity, ComingToEndFragment.class) != null
                && fragmentOf(activity, ComingToEndFragment.class).adapter.getItemCount() == 3);
        ComingToEndFragment promotions = fragmentOf(activity, ComingToEndFragment.class);
        // The first order shown is 2, 3, 1; the button below sorts the list again.
        assertEquals(List.of(2, 3, 1), promotionIds(promotions));

        // Ending soon: the nearest end first.
        promotions.getView().findViewById(R.id.coming_to_end_button).performClick();
        // The new order is waited for rather than asserted at once.
        waitFor(() -> promotionIds(promotions).equals(List.of(3, 1, 2)));
    }

    /**
     * Reads the ids straight from the adapter's items, in display order.
     */
    private static List<Integer> promotionIds(ComingToEndFragment promotions) {
        List<Integer> ids = new ArrayList<>();
        for (PromotionDiscountWrapper promotion : promotions.adapter.items) {
            ids.add(promotion.getPromotionId());
        }
        return ids;
    }

    @Test
    public void promotionPageShowsTheRulesAndProducts() throws Exception {
        // Promotion 1 opens PromotionDetailPresenter. The test passes once the promotion list's
        // adapter has any rows.
        NavigationHelper.buildPromotionRoute(1, false).navigate(host());
        FragmentActivity activity = startNext(PromotionDetailPresenter.class);
        waitFor(() -> fragmentOf(activity, PromotionDetailFragment2.class) != null
                && recyclerOf(fragmentOf(activity, PromotionDetailFragment2.class), R.id.promotion_recycler).getAdapter() != null
                && recyclerOf(fragmentOf(activity, PromotionDetailFragment2.class), R.id.promotion_recycler).getAdapter().getItemCount() > 0);
    }

    @Test
    public void storeCouponListShowsTheShopsCoupons() throws Exception {
        ContentRedirectBuilder.create(CouponTabFragment.class).setExtras(new Bundle()).navigate(host());
        FragmentActivity activity = startNext(ContentActivity.class);
        // Finds the all-coupons list among nested fragments by its listType. Two entries match the
        // shop's store coupons 1 and 2.
        waitFor(() -> couponList(activity, "com.torlanix.coupon.allList") != null
                && couponList(activity, "com.torlanix.coupon.allList").getView() != null
                && adapterOf(couponList(activity, "com.torlanix.coupon.allList")).getItemCount() == 2);
    }

    @Test
    public void storeCouponIsTakenByALoggedInMember() throws Exception {
        // An auth cookie value in preferences makes the screens act for a logged-in member. commit
        // writes it synchronously, before the navigation.
        AppPreferences.getInstance(app).preferences.edit().putString("com.torlanix.cookie.auth", "AUTH").commit();
        // Store coupon 2, which the member does not hold yet.
        NavigationHelper.buildCouponRoute(2, false, false).navigate(host());
        FragmentActivity activity = startNext(ContentActivity.class);
        waitFor(() -> fragmentOf(activity, ContextMenuHost.class) != null
                && fragmentOf(activity, ContextMenuHost.class).couponItem != null);
        // For a coupon the member does not hold, this button takes it.
        Button take = (Button) fragmentOf(activity, ContextMenuHost.class).getView().findViewById(R.id.store_coupon_action_button);
        take.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("The coupon is yours.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // It shows in the member's coupons, beside coupon 1.
        ContentRedirectBuilder.create(CouponTabFragment.class).setExtras(new Bundle()).navigate(host());
        // After the take, the member's list counts 2: coupon 1, already held, plus coupon 2.
        FragmentActivity list = startNext(ContentActivity.class);
        waitFor(() -> couponList(list, "com.torlanix.coupon.myList") != null
                && couponList(list, "com.torlanix.coupon.myList").getView() != null
                && adapterOf(couponList(list, "com.torlanix.coupon.myList")).getItemCount() == 2);
    }

    @Test
    public void storeCouponTheMemberHoldsIsUsedNotTakenAgain() throws Exception {
        AppPreferences.getInstance(app).preferences.edit().putString("com.torlanix.cookie.auth", "AUTH").commit();
        // As the member zone's open-card gift row opens it: store coupon 1, which the member holds.
        NavigationHelper.buildCouponRoute(1, true, false).navigate(host());
        FragmentActivity activity = startNext(ContentActivity.class);
        waitFor(() -> fragmentOf(activity, ContextMenuHost.class) != null
                && fragmentOf(activity, ContextMenuHost.class).couponItem != null);
        // For a held coupon, the same button shows the usage tips dialog instead of taking the
        // coupon again.
        activity.findViewById(R.id.store_coupon_action_button).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app.getString(R.string.coupon_use_tips_note), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void storeCouponInUseShowsItsCountdown() throws Exception {
        Bundle coupon = new Bundle();
        // Only the coupon id is passed; everything else shown comes from the server.
        coupon.putInt("com.torlanix.coupon.couponId", 1);
        ContentRedirectBuilder.create(CouponUseFragment.class).setExtras(coupon).navigate(host());
        FragmentActivity activity = startNext(ContentActivity.class);
        waitFor(() -> fragmentOf(activity, CouponUseFragment.class) != null
                && fragmentOf(activity, CouponUseFragment.class).getView().findViewById(R.id.count_down_time) != null);
        CouponUseFragment use = fragmentOf(activity, CouponUseFragment.class);
        // A freshly started countdown reads 10:00.
        assertEquals("10:00", ((android.widget.TextView) use.getView().findViewById(R.id.count_down_time)).getText().toString());
        assertEquals("Free cup of tea in store",
                ((android.widget.TextView) use.getView().findViewById(R.id.coupon_use_item_name)).getText().toString());
        assertEquals("Use again", ((android.widget.TextView) use.getView().findViewById(R.id.retry_use_button)).getText().toString());
    }

    @Test
    public void eCouponListShowsCouponsToTake() throws Exception {
        AppPreferences.getInstance(app).preferences.edit().putString("com.torlanix.cookie.auth", "AUTH").commit();
        Bundle tab = new Bundle();
        // Selects tab 0 of the e-coupon tabs, the list of coupons to take.
        tab.putInt("ecoupontabFragment.tab.key", 0);
        ContentRedirectBuilder.create(ECouponListFragment3.class).setExtras(tab).navigate(host());
        FragmentActivity activity = startNext(ContentActivity.class);
        waitFor(() -> fragmentOf(activity, ECouponListFragment2.class) != null
                && fragmentOf(activity, ECouponListFragment2.class).getView() != null
                && couponAdapter(activity).getItemCount() == 2);
        // Coupon 1 comes first. statusMap is keyed by the id as a string, and HasNormalCoupon is
        // true for the coupon the member holds.
        assertEquals(1, couponAdapter(activity).details.get(0).Id);
        assertTrue(couponAdapter(activity).statusMap.get("1").HasNormalCoupon);
        android.support.v7.widget.RecyclerView list = recyclerOf(fragmentOf(activity, ECouponListFragment2.class), R.id.products_recycler_view);
        // Tapping the status text on row 1 picks the second coupon, and a "Coupon picked" dialog
        // confirms it.
        list.getChildAt(1).findViewById(R.id.ecoupon_status_text).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Coupon picked", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void eCouponDetailShowsTheCardAndTheMembersStatusOfThatCoupon() throws Exception {
        AppPreferences.getInstance(app).preferences.edit().putString("com.torlanix.cookie.auth", "AUTH").commit();
        // The member holds coupon 1 and nobody holds coupon 4, so both status states are covered.
        for (int id : new int[] {1, 4}) {
            ContentRedirectBuilder.create(ECouponDetailFragment.class)
                    .setExtras(ECouponDetailFragment.createArguments(id, false)).navigate(host());
            FragmentActivity activity = startNext(ContentActivity.class);
            // The card is the single child added to the content frame, so the wait is for a child
            // count of 1.
            waitFor(() -> fragmentOf(activity, ECouponDetailFragment.class) != null
                    && ((android.view.ViewGroup) fragmentOf(activity, ECouponDetailFragment.class).getView()
                            .findViewById(R.id.content)).getChildCount() == 1);
            BaseStatusView card = (BaseStatusView) ((android.view.ViewGroup) fragmentOf(activity, ECouponDetailFragment.class)
                    .getView().findViewById(R.id.content)).getChildAt(0);
            assertEquals(id, card.coupon.Id);
            // The member holds e-coupon 1 (and no test takes 4): "taken" shows on its card alone.
            assertEquals(id == 1 ? android.view.View.VISIBLE : android.view.View.GONE, card.statusText.getVisibility());
            // The card has its own frame: the description and the take button stay below it.
            android.view.View page = fragmentOf(activity, ECouponDetailFragment.class).getView();
            assertTrue(page.findViewById(R.id.details).isShown() && page.findViewById(R.id.get_now).isShown());
        }
    }

    @Test
    public void eCouponIsClaimedByItsCode() throws Exception {
        PickListener subscriber = new PickListener();
        EventBus.getDefault().register(subscriber);
        // The side menu's coupon row opens onto its code entry, the first of its two children.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SideBarFragment sideBar = fragmentOf(home, SideBarFragment.class);
        waitFor(() -> sideBar.adapter != null && sideBar.items.size() > 20);
        int coupons = 0;
        // Finds the first expandable item. It and the row right after it are then clicked in turn.
        while (!(sideBar.items.get(coupons) instanceof SideBarExpandableItem)) {
            coupons++;
        }
        for (int row : new int[] {coupons, coupons + 1}) {
            // Scrolling and idling before each click makes the holder at that position exist.
            sideBar.recyclerView.scrollToPosition(row);
            shadowOf(Looper.getMainLooper()).idle();
            sideBar.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        // Idling lets the dialog fragment be committed before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        CouponRequestFragment.CouponRequestDialog dialog = (CouponRequestFragment.CouponRequestDialog)
                home.getSupportFragmentManager().findFragmentByTag("com.torlanix.dialog.TorlanixDialogFragment");
        dialog.inputField.setText("tea50");
        // The field upper-cases what is typed: "tea50" reads back as "TEA50".
        assertEquals("TEA50", dialog.inputField.getText().toString());
        ((android.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Success shows both as a PickECouponSuccessEvent on the EventBus and as a toast.
        waitFor(() -> !subscriber.events.isEmpty());
        assertEquals("The coupon is in your coupons.", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().unregister(subscriber);
    }

    @Test
    public void eCouponCodeThatTheShopLacksIsRefused() throws Exception {
        PickListener subscriber = new PickListener();
        EventBus.getDefault().register(subscriber);
        // ContentActivity is built directly here, and the code dialog is created and shown by
        // hand.
        FragmentActivity activity = Robolectric.buildActivity(ContentActivity.class).setup().get();
        CouponRequestFragment.CouponRequestDialog dialog = CouponRequestFragment.CouponRequestDialog.create();
        dialog.show(activity.getSupportFragmentManager(), "code");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.inputField.setText("nosuch");
        ((android.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No coupon has this code.", ShadowToast.getTextOfLatestToast());
        // A refused code must post no PickECouponSuccessEvent.
        assertTrue(subscriber.events.isEmpty());
        EventBus.getDefault().unregister(subscriber);
    }

    @Test
    public void eventPageLoadsTheEventsPage() throws Exception {
        // The event id goes in the activityId extra, and the loaded page URL must end with that
        // id.
        Intent intent = new Intent(app, ActivityDetailActivity.class).putExtra("activityId", 2);
        ActivityDetailActivity activity = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.activity_detail_webview);
        waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/v2/activity/2"));
    }

    /**
     * Subscribes through the onEvent method-name convention of the greenrobot EventBus. events
     * keeps every pick received while the listener is registered.
     */
    public static final class PickListener {
        final List<PickECouponSuccessEvent> events = new ArrayList<>();

        public void onEvent(PickECouponSuccessEvent event) {
            events.add(event);
        }
    }

    private static android.support.v7.widget.RecyclerView recyclerOf(Fragment fragment, int id) {
        return (android.support.v7.widget.RecyclerView) fragment.getView().findViewById(id);
    }

    /** The screen the user starts from. */
    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Returns the coupon list fragment with the given listType, or null while none is attached
     * yet, which the callers' waitFor treats as not ready.
     */
    private static CouponListFragment couponList(FragmentActivity activity, String listType) {
        for (Fragment fragment : allFragments(activity)) {
            if (fragment instanceof CouponListFragment && listType.equals(((CouponListFragment) fragment).listType)) {
                return (CouponListFragment) fragment;
            }
        }
        return null;
    }

    private static android.support.v7.widget.RecyclerView.Adapter adapterOf(CouponListFragment fragment) {
        return ((android.support.v7.widget.RecyclerView) fragment.getView().findViewById(R.id.coupon_content_list)).getAdapter();
    }

    private static ECouponAdapter couponAdapter(FragmentActivity activity) {
        return (ECouponAdapter) ((android.support.v7.widget.RecyclerView) fragmentOf(activity, ECouponListFragment2.class)
                .getView().findViewById(R.id.products_recycler_view)).getAdapter();
    }

    /**
     * The list grows while it is walked, so fragments nested at any depth get their children
     * appended. Only added fragments are asked for their child managers. Null entries are removed
     * at the end.
     */
    private static List<Fragment> allFragments(FragmentActivity activity) {
        List<Fragment> fragments = new ArrayList<>();
        addAll(fragments, activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isAdded()) {
                addAll(fragments, fragment.getChildFragmentManager().getFragments());
            }
        }
        fragments.removeIf(fragment -> fragment == null);
        return fragments;
    }

    /**
     * A null fragment list adds nothing.
     */
    private static void addAll(List<Fragment> to, List<Fragment> fragments) {
        if (fragments != null) {
            to.addAll(fragments);
        }
    }
}
