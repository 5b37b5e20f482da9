/*
 * Drives the store screens of the app under Robolectric against the local shop server, a screen at
 * a time, as a user would. Each test opens its first screen from a bare host activity through
 * ContentRedirectBuilder. startNext then builds the activity that the app asked for, and waitFor
 * runs the main looper until the server's data shows. The server address must be set in
 * startServer before the Application exists, while serve runs before each test. The tests share
 * process-wide state: the login cookie in AppPreferences, the location helper's last location and
 * the default EventBus.
 */
package app.ui;

import static com.torlanix.AppHost.fragmentOf;
import static com.torlanix.AppHost.waitFor;
import static com.torlanix.AppHost.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlanix.AppHost;
import com.torlanix.event.LocationWizardConnectEvent;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;


/**
 * The store jobs against the stand-in shop server, each screen started the way the
 * app starts it. The shop has two stores: Harbour Road (Harbour City) and Hill Street (Hill Town).
 * A notice near a store is left out: this shop's build leaves the O2O module off
 * (DomainSettings.hasOctonaryKey()), so the geofence service neither fetches nor notifies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StoreJobsTest {

    /**
     * JUnit makes a new instance for each test, so this picks up the Application of the sandbox
     * that the current test runs in.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Static and run once per class, ahead of any Application, because the app reads the server
     * address from the app.server property when it starts.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    /**
     * Runs before every test. AppHost creates the server only once per JVM and ignores a port that
     * an earlier sandbox already bound.
     */
    @Before
    public void serve() throws Exception {
        AppHost.serve();
    }

    @Test
    public void storeListShowsTheStoresAndOpensADetail() throws Exception {
        Bundle args = new Bundle();
        // Shop id 2255 is the shop whose data the server gives: the member code and barcode
        // asserted later also carry 2255.
        args.putInt("com.torlanix.o2oshop.shoplist.ShopId", 2255);
        ContentRedirectBuilder.create(LocationListFragment.class).setExtras(args).navigate(host());
        // startNext takes the intent that the host started, fails unless it targets
        // ContentActivity, and runs the activity through create, start and resume.
        FragmentActivity activity = startNext(ContentActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.location_list_recycler);
        // waitFor polls every 50 ms for up to 8000 ms, idling the main looper each time, so the
        // server's answer can reach the adapter; two rows are the shop's two stores.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 is Harbour Road store, as the detail's name below shows.
        click(list, 0);
        FragmentActivity detail = startNext(ContentActivity.class);
        TextView tel = (TextView) detail.findViewById(R.id.store_detail_tel);
        assertEquals("Harbour Road store", ((TextView) detail.findViewById(R.id.store_detail_name)).getText().toString());
        assertEquals("(02)2345-6789", tel.getText().toString());
        // The store has four pictures; the gallery shows the first three.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.store_detail_section_gallery_3).getVisibility());
        ((android.text.Spanned) tel.getText()).getSpans(0, tel.length(), android.text.style.ClickableSpan.class)[0].onClick(tel);
        // getNextStartedActivity also removes the dial intent from the queue, so the map's
        // startNext below gets the address click's intent instead.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:(02)2345-6789", dial.getDataString());
        detail.findViewById(R.id.store_detail_address).performClick();
        FragmentActivity map = startNext(ContentActivity.class);
        // The map is set up asynchronously, so its map field stays null until it is ready.
        waitFor(() -> fragmentOf(map, ShopMapFragment.class).map != null);
        assertEquals("Harbour Road store", fragmentOf(map, ShopMapFragment.class).map.getMarkers().get(0).getTitle());
    }

    @Test
    public void storesSortNearestFirstOnceTheDeviceKnowsWhereItIs() throws Exception {
        // An empty bundle gives no shop id, yet the list still fills with the same two stores.
        ContentRedirectBuilder.create(LocationListFragment.class).setExtras(new Bundle()).navigate(host());
        FragmentActivity activity = startNext(ContentActivity.class);
        LocationListFragment stores = fragmentOf(activity, LocationListFragment.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.location_list_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        android.location.Location hillTown = new android.location.Location("gps");
        hillTown.setLatitude(24.80);
        hillTown.setLongitude(120.96);
        // The helper's listener is called directly, with no location provider involved; with this
        // position the list re-sorts so that a store named with "Hill" comes first.
        stores.locationHelper.onLocationChanged(hillTown);
        // The count check comes first because the list is rebuilt after sorting and may be briefly
        // empty or partly filled.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && stores.searchParams.categoryId.get(0).getName().startsWith("Hill"));
        stores.locationHelper.lastLocation = null; // the fix is the process's: other tests start without one
    }

    @Test
    public void aCityPickedInTheStoreTreeNarrowsTheList() throws Exception {
        ContentRedirectBuilder.create(LocationListFragment.class).setExtras(new Bundle()).navigate(host());
        FragmentActivity activity = startNext(ContentActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.location_list_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The click sits inside the condition, so it is repeated every 50 ms until an AlertDialog
        // exists; a click that opens nothing yet is simply tried again.
        waitFor(() -> {
            activity.findViewById(R.id.location_list_area).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        android.widget.ExpandableListView tree = (android.widget.ExpandableListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_listview);
        // Group 1 is Hill Town, the second city, as the area label asserted below shows.
        tree.expandGroup(1);
        // The group row is built straight from the adapter and its all button is clicked, which
        // picks every store in that city.
        tree.getExpandableListAdapter().getGroupView(1, true, null, tree).findViewById(R.id.view_store_tree_all_button).performClick();
        // One row is left, Hill Street store, the only store in Hill Town.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Hill Street store", fragmentOf(activity, LocationListFragment.class).searchParams.categoryId.get(0).getName());
        assertEquals("Hill Town", ((TextView) activity.findViewById(R.id.location_list_area)).getText().toString());
    }

    @Test
    public void rewardPointsAreCollectedAndAGiftRedeemedInStore() throws Exception {
        // Without the auth cookie, the member screens below would have no member data to load.
        logIn();
        ContentRedirectBuilder.create(RewardPointListFragment.class).setExtras(new Bundle()).navigate(host());
        FragmentActivity activity = startNext(ContentActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.member_campaign_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // click also lays out the list, which getChildAt(1) needs for the two date checks below.
        click(list, 1);
        assertEquals("2025/03/01~2027/02/28",
                ((TextView) list.getChildAt(1).findViewById(R.id.list_item_reward_availableDate)).getText().toString());
        assertEquals("Exchange by 03/31",
                ((TextView) list.getChildAt(1).findViewById(R.id.list_item_reward_exchangeDate)).getText().toString());
        // Clicking row 1 also started the detail activity, which startNext now builds.
        FragmentActivity detail = startNext(ContentActivity.class);
        waitFor(() -> fragmentOf(detail, AnimatedPanel.class) != null && fragmentOf(detail, AnimatedPanel.class).memberData != null);
        AnimatedPanel points = fragmentOf(detail, AnimatedPanel.class);
        // 9 is the point balance that the server reports for this member.
        assertEquals(9, points.memberData.getMemberRewardPoint());
        RecyclerView news = (RecyclerView) fragmentOf(detail, RewardPointFragment.class).getView().findViewById(R.id.fragment_reward_point_list_recyclerview);
        click(news, 0);
        assertEquals("Event details", ((TextView) ((android.view.ViewGroup) news.getChildAt(0)).getChildAt(0)).getText().toString());
        // The news click's intent is only taken off the queue here, not built; this keeps the
        // queue clear so that startNext after the gift button gets the gift list.
        assertEquals(RewardActivityDetailFragment.class.getName(), shadowOf(app).getNextStartedActivity().getStringExtra("com.torlanix.extra.targetName"));
        assertEquals("門市兌換贈品", ((TextView) points.getView().findViewById(R.id.reward_point_gift_list_exchange_button_text)).getText().toString());
        points.getView().findViewById(R.id.reward_point_gift_list_exchange_button).performClick();
        FragmentActivity gifts = startNext(ContentActivity.class);
        RecyclerView giftList = (RecyclerView) gifts.findViewById(R.id.member_campaign_list);
        waitFor(() -> giftList.getAdapter().getItemCount() == 1);
        click(giftList, 0);
        FragmentActivity redeem = startNext(ContentActivity.class);
        // Both codes arrive from the server, so both must match before the page counts as loaded.
        waitFor(() -> "M2255000123".equals(((TextView) redeem.findViewById(R.id.txt_membercode)).getText().toString())
                && "RP2255002".equals(((TextView) redeem.findViewById(R.id.barcode_code)).getText().toString()));
        TextView reminder = (TextView) redeem.findViewById(R.id.txt_reminder);
        // The reminder stays hidden until a beacon has confirmed the visit.
        assertEquals(android.view.View.GONE, reminder.getVisibility());
        // The page asked for Bluetooth; once it is on, the page's scan reports the state.
        StateEvents states = new StateEvents(fragmentOf(redeem, BeaconLocationFragment.class));
        // States are registered before Bluetooth is turned on, so that no state event goes
        // uncounted.
        EventBus.getDefault().register(states);
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The page started an activity for a result to ask for Bluetooth; replaying RESULT_OK to
        // that intent answers as a user accepting would.
        shadowOf(redeem).receiveResult(shadowOf(redeem).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, null);
        // At the counter the store's beacon confirms the visit (8001); the reminder then says where it leads.
        BeaconManager.getInstanceForApplication(app).rangeBeacons(java.util.Collections.singletonList(
                new Beacon("0b50238d-d3ef-4586-b3a0-12b31b3b3077", "1", "7", 0.4)));
        waitFor(() -> reminder.getVisibility() == android.view.View.VISIBLE);
        assertEquals("Tap to see your points for this event", reminder.getText().toString());
        // Unregistering only after at least one event has come means that the size check below
        // counts every event delivered up to that point.
        waitFor(() -> !states.events.isEmpty());
        EventBus.getDefault().unregister(states);
        // Exactly one state event is expected; the cut-off at ten in StateEvents only ends a round
        // that would otherwise go on without end.
        assertEquals(1, states.events.size());
    }

    /** Counts the Bluetooth state events; should they come round without end, it takes the page off the bus to end the round. */
    public static final class StateEvents {
        final List<LocationWizardConnectEvent> events = new ArrayList<>();
        /**
         * The BeaconLocationFragment, kept as Object because it is only ever handed to unregister.
         */
        private final Object page;

        StateEvents(Object page) {
            this.page = page;
        }

        /**
         * greenrobot EventBus 2 finds subscribers by this public method name and delivers the
         * event on the main thread, which is why waitFor's looper idling is what brings the events
         * in.
         */
        public void onEventMainThread(LocationWizardConnectEvent event) {
            events.add(event);
            // The check is for equality, so the page is taken off the bus only once, at the tenth
            // event.
            if (events.size() == 10) {
                EventBus.getDefault().unregister(page);
            }
        }
    }

    @Test
    public void beaconNearTheCounterChecksTheMemberIn() throws Exception {
        logIn();
        // Bluetooth is on before the page opens, and here no activity result is replayed, unlike
        // on the redeem page.
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ContentRedirectBuilder.create(BeaconFragment.class).setExtras(new Bundle()).navigate(host());
        FragmentActivity activity = startNext(ContentActivity.class);
        // The member code shows only once the logged-in member's data has come back.
        waitFor(() -> "M2255000123".equals(((TextView) activity.findViewById(R.id.memberCode)).getText().toString()));
        BeaconManager.getInstanceForApplication(app).rangeBeacons(java.util.Collections.singletonList(
                new Beacon("0b50238d-d3ef-4586-b3a0-12b31b3b3077", "1", "7", 0.4)));
        waitFor(() -> activity.findViewById(R.id.img_beacon_success).getVisibility() == android.view.View.VISIBLE);
        // On success, the action text reads OK.
        assertEquals("OK", ((TextView) activity.findViewById(R.id.tv_beacon_fail_action)).getText().toString());
    }

    @Test
    public void refereeStoreAndEmployeeAreSaved() throws Exception {
        logIn();
        // With true, picking a store leads on to an employee list; the next test passes false and
        // goes straight from the store to the confirm dialog.
        NavigationHelper.openWorker(host(), true);
        FragmentActivity stores = startNext(ContentActivity.class);
        android.widget.ListView storeList = fragmentOf(stores, ConfirmDialogFragment.class).getListView();
        waitFor(() -> storeList.getAdapter() != null && storeList.getAdapter().getCount() == 2);
        // Position 1 is Hill Street store, the value saved below; the view argument can be null
        // because only the position and id are used.
        storeList.performItemClick(null, 1, 1);
        FragmentActivity employees = startNext(ContentActivity.class);
        android.widget.ListView employeeList = fragmentOf(employees, RefereeEmployeeFragment.class).getListView();
        waitFor(() -> employeeList.getAdapter() != null && employeeList.getAdapter().getCount() == 3);
        // The third of the three employees, with its id taken from the adapter rather than assumed
        // equal to the position.
        employeeList.performItemClick(null, 2, employeeList.getAdapter().getItemId(2));
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming saves the choice and starts HomeActivity; the wait covers the save's round
        // trip.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        android.content.SharedPreferences saved = AppPreferences.getInstance(app).preferences;
        assertEquals("Hill Street store", saved.getString("newrefereeStore", null));
        assertEquals("Dan Lin", saved.getString("newrefereeName", null));
    }

    @Test
    public void whereTheShopNamesNoEmployeesTheStoreAloneIsTheReferee() throws Exception {
        logIn();
        NavigationHelper.openWorker(host(), false);
        FragmentActivity stores = startNext(ContentActivity.class);
        android.widget.ListView storeList = fragmentOf(stores, ConfirmDialogFragment.class).getListView();
        waitFor(() -> storeList.getAdapter() != null && storeList.getAdapter().getCount() == 2);
        // Position 0 is Harbour Road store, and with no employee step the confirm dialog follows
        // at once.
        storeList.performItemClick(null, 0, 0);
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Harbour Road store", AppPreferences.getInstance(app).preferences.getString("newrefereeStore", null));
    }

    @Test
    public void withTooFewPointsNoGiftCanBeRedeemed() throws Exception {
        logIn();
        Bundle reward = new Bundle();
        // Tab 0 and activity id 1 pick the event whose gift detail opens here.
        reward.putInt("rewardpointFragment.tab.key", 0);
        reward.putInt("rewardpoint.activity.id", 1);
        ContentRedirectBuilder.create(RewardPointDetailFragment.class).setExtras(reward).navigate(host());
        FragmentActivity detail = startNext(ContentActivity.class);
        waitFor(() -> fragmentOf(detail, AnimatedPanel.class) != null && fragmentOf(detail, AnimatedPanel.class).memberData != null);
        AnimatedPanel points = fragmentOf(detail, AnimatedPanel.class);
        // The balance is replaced by one parsed from JSON with 4 points, for the same detail, so
        // the panel redraws the button from that value alone.
        points.onRewardPointDataChanged(new com.google.gson.Gson().fromJson("{\"MemberRewardPoint\":4}",
                com.torlanix.data.model.reward.MemberRewardPointDatum.class), points.detail);
        // 6 more needed with 4 points means that this gift costs 10 (10 − 4 = 6).
        assertEquals("6 more points needed", ((TextView) points.getView().findViewById(R.id.reward_point_gift_list_exchange_button_text)).getText().toString());
        assertFalse(points.getView().findViewById(R.id.reward_point_gift_list_exchange_button).isClickable());
    }

    @Test
    public void aBeaconOutOfReachChecksNobodyIn() throws Exception {
        logIn();
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ContentRedirectBuilder.create(BeaconFragment.class).setExtras(new Bundle()).navigate(host());
        FragmentActivity activity = startNext(ContentActivity.class);
        waitFor(() -> "M2255000123".equals(((TextView) activity.findViewById(R.id.memberCode)).getText().toString()));
        // At 4.0, against 0.4 in the check-in test, the beacon counts as out of reach.
        BeaconManager.getInstanceForApplication(app).rangeBeacons(java.util.Collections.singletonList(
                new Beacon("0b50238d-d3ef-4586-b3a0-12b31b3b3077", "1", "7", 4.0)));
        waitFor(() -> activity.findViewById(R.id.img_beacon_fail).getVisibility() == android.view.View.VISIBLE);
        // A plain inequality is used, so the check holds whether the success image is invisible or
        // gone.
        assertTrue(activity.findViewById(R.id.img_beacon_success).getVisibility() != android.view.View.VISIBLE);
    }

    private void logIn() {
        // commit writes synchronously, so the cookie is already in the preferences when the next
        // screen reads it.
        AppPreferences.getInstance(app).preferences.edit().putString("com.torlanix.cookie.auth", "AUTH").commit();
    }

    private static void click(RecyclerView list, int position) {
        // A RecyclerView has no child views until it is measured and laid out; 0 is an unspecified
        // measure spec. 360 by 640 matches the w360dp-h640dp qualifier.
        list.measure(0, 0);
        list.layout(0, 0, 360, 640);
        // getChildAt counts the visible rows, which match adapter positions only while the list is
        // scrolled to the top, as it is here.
        list.getChildAt(position).performClick();
    }

    /** The screen the user starts from. */
    private static FragmentActivity host() {
        // A new bare FragmentActivity on each call, run through create, start and resume, from
        // which the redirect starts ContentActivity.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }
}
