/*
 * Drives the member zone, its settings form, the login pages, the message center and the push
 * notice settings through real activity starts in Robolectric, with AppHost.startServer called
 * once for the class and AppHost.serve before each test. Every test begins logged out. signIn
 * opens the member center from a bare host activity, passes the two login steps in logIn and
 * returns the member zone once its loading view is gone; openSettings then reaches the profile
 * form from a fresh member center. The helpers find, texts and fieldAfter walk the view tree by
 * class, exact text or label, and results are read from toasts, dialogs, started intents and
 * WebView URLs through Robolectric shadows.
 */
package app.ui;

import static com.torlanix.AppHost.fragmentOf;
import static com.torlanix.AppHost.waitFor;
import static com.torlanix.AppHost.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.AppHost;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;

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

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The member zone and service jobs against the stand-in shop server, each screen
 * started the way the app starts it. The shop's member 0912345678 signs in with tea4two.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = ShoppingCartActivityTest.DeviceWebView.class)
public class MemberZoneJobsTest {

    /**
     * The test application: its Robolectric shadow is where started intents are read, and
     * ContextHolder and LoginPrefs are built on it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @Before
    public void serve() throws Exception {
        // Logging out before each test means opening the member center leads to LoginHostActivity,
        // which signIn and the login-page test rely on.
        AppHost.serve();
        ContextHolder.getInstance(app).logout();
    }

    @Test
    public void memberCenterOpensAfterTheLogin() throws Exception {
        FragmentActivity zone = signIn();
        // Checks the session cookie ContextHolder keeps, so a login that reached the zone without
        // storing the session still fails.
        assertEquals("stand-in-member-auth", ContextHolder.getInstance(app).getLoginSessionCookie());
        // texts lists only shown views, so the name must be visible on the card, not just present
        // in it.
        assertTrue(texts(zone.findViewById(R.id.member_zone_card)).contains("Mei Lin"));
        assertEquals("Log out", ((TextView) zone.findViewById(R.id.member_zone_logout)).getText().toString());
    }

    @Test
    public void memberCardShowsSpendingRecordsAndBenefits() throws Exception {
        View zone = signIn().findViewById(R.id.member_zone_card);
        // The message argument prints every text on the card when the amount is missing.
        assertTrue(texts(zone).toString(), texts(zone).contains("3,650\u5143"));
        // Tapping detail_container opens the spending records for this member;
        // cardOfAMemberWhoIsNoVipShowsNoSpendingRecords covers a member for whom it starts
        // nothing.
        zone.findViewById(R.id.detail_container).performClick();
        FragmentActivity records = startNext(ContentActivity.class);
        // The record list fills only after its data arrives, so the first amount is waited for and
        // the second is then asserted at once.
        waitFor(() -> texts(records.findViewById(R.id.member_consume_record_list)).contains("2,450\u5143"));
        assertTrue(texts(records.findViewById(R.id.member_consume_record_list)).contains("1,200\u5143"));
        FragmentActivity form = openSettings();
        // The benefits row is tapped only after benefitsText in the form's input view is set.
        waitFor(() -> fragmentOf(form, MemberzoneSettingFragment.class).inputView.benefitsText != null);
        TextView benefits = find(form.findViewById(R.id.listView1), "Member benefits");
        benefits.performClick();
        FragmentActivity page = startNext(ContentActivity.class);
        // This page gets its content as HTML in its fragment arguments, so the text is read there
        // rather than from a loaded URL.
        assertTrue(fragmentOf(page, TitleFragment.class).getArguments().getString("com.torlanix.extra.html").contains("birthday coupon"));
    }

    @Test
    public void profileIsSavedFromTheMemberSettings() throws Exception {
        signIn();
        saveFullName("Mei Lin-Chen");
        // The toast is compared with the memberzone_setting_bind resource, so the check follows
        // the string's translation.
        assertEquals(app.getString(R.string.memberzone_setting_bind), ShadowToast.getTextOfLatestToast());
        // A fresh form reads the profile again, so the saved name must come back from the member
        // data rather than from the old form.
        FragmentActivity again = openSettings();
        assertEquals("Mei Lin-Chen", ((EditText) fieldAfter(again, "Full name")).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.bind_button_text).getVisibility());
        // Saves the first name again, as memberCenterOpensAfterTheLogin and
        // profileWithAnEmptyFieldIsNotSent expect it.
        saveFullName("Mei Lin");
    }

    @Test
    public void genderSavedInTheProfileIsTheMembersGender() throws Exception {
        signIn();
        // Login stores the gender as a long; the default -1 tells a missing key apart from a
        // stored value, and this member starts at 2.
        assertEquals(2L, new LoginPrefs(app).preferences.getLong("com.login.member.gender", -1L));
        // Choosing index 1 here is read back as 1 after the next login.
        saveGender(1);
        // The next log-in takes the member's gender from the member data.
        ContextHolder.getInstance(app).logout();
        signIn();
        assertEquals(1L, new LoginPrefs(app).preferences.getLong("com.login.member.gender", -1L));
        saveGender(0);
    }

    /** Chooses the gender at index choice (Female, Male) in the member settings and saves the form. */
    private void saveGender(int choice) throws Exception {
        FragmentActivity form = openSettings();
        fieldAfter(form, "Gender").performClick();
        // The Gender field opens a list dialog; clickOnItem picks the entry at choice from it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        // The form stays open when a field is rejected, as profileWithAnEmptyFieldIsNotSent shows,
        // so waiting for isFinishing waits for an accepted save.
        form.findViewById(R.id.sm_btn_book).performClick();
        waitFor(form::isFinishing);
    }

    /**
     * Opens a fresh settings form, replaces the full name and saves, returning once the form
     * finishes.
     */
    private void saveFullName(String name) throws Exception {
        FragmentActivity form = openSettings();
        ((EditText) fieldAfter(form, "Full name")).setText(name);
        form.findViewById(R.id.sm_btn_book).performClick();
        waitFor(form::isFinishing);
    }

    @Test
    public void openCardGiftOpensItsCoupon() throws Exception {
        FragmentActivity zone = signIn();
        // The open-card gift row appears once the member data loads, so it is waited for; the
        // birthday gift row stays hidden for this member.
        waitFor(() -> zone.findViewById(R.id.member_zone_open_card_gift).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, zone.findViewById(R.id.member_zone_birthday_gift).getVisibility());
        zone.findViewById(R.id.member_zone_open_card_gift).performClick();
        FragmentActivity coupon = startNext(ContentActivity.class);
        // The coupon fragment and its couponItem both arrive after the activity, so both are
        // checked before id 1 is read.
        waitFor(() -> fragmentOf(coupon, ContextMenuHost.class) != null && fragmentOf(coupon, ContextMenuHost.class).couponItem != null);
        assertEquals(1, fragmentOf(coupon, ContextMenuHost.class).couponItem.id);
    }

    @Test
    public void ordersInvoicesAndCustomerServiceOpenTheirPages() throws Exception {
        FragmentActivity zone = signIn();
        // Each row opens a ContentActivity whose WebView loads a shop page; only the path and the
        // shopId query are checked, not the host.
        assertTrue(pageOf(zone, R.id.member_zone_order).contains("/V2/TradesOrder/TradesOrderList?&shopId=2255"));
        assertTrue(pageOf(zone, R.id.member_zone_invoice).contains("/MyAccount/InvoiceList?&shopId=2255"));
        assertTrue(pageOf(zone, R.id.member_zone_customer_service).contains("/Question/CustomerServiceCenter?&shopId=2255"));
    }

    @Test
    public void customerServicePageCallsAndMailsTheShop() throws Exception {
        signIn().findViewById(R.id.member_zone_customer_service).performClick();
        FragmentActivity page = startNext(ContentActivity.class);
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        // Calls the page's WebViewClient directly: true means it takes the tel link itself, and it
        // starts an ACTION_DIAL intent with the same link.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:0800002255"));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0800002255", dial.getDataString());
        // For mailto only the started ACTION_SENDTO intent is checked, not the return value.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:service@tea.example");
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:service@tea.example", mail.getDataString());
    }

    @Test
    public void loginPageOpensThePrivacyPolicyAndTheMemberTerms() throws Exception {
        // Logged out, opening the member center starts LoginHostActivity instead of the zone.
        NavigationHelper.openMemberCenter(host());
        FragmentActivity login = startNext(LoginHostActivity.class);
        // The links are tapped only after the login fragment's pendingCode is set.
        waitFor(() -> fragmentOf(login, LoginFragment.class).pendingCode != null);
        login.findViewById(AppResources.LoginViewIds.id_tv_privacy).performClick();
        FragmentActivity privacy = startNext(ContentActivity.class);
        // The privacy policy is a loaded URL, while the member terms below come as HTML in the
        // fragment arguments, holding the same phrase the benefits page is checked for.
        assertTrue(shadowOf(find(privacy.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl()
                .endsWith("/MyAccount/AppPrivacy?shopId=2255"));
        login.findViewById(AppResources.LoginViewIds.id_tv_memberright).performClick();
        FragmentActivity terms = startNext(ContentActivity.class);
        assertTrue(fragmentOf(terms, TitleFragment.class).getArguments().getString("com.torlanix.extra.html").contains("birthday coupon"));
    }

    @Test
    public void messageCenterListsThePushMessagesAndOpensOne() throws Exception {
        // The message center is opened from the side bar of HomeActivity without signing in.
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.side_bar_message_entry).performClick();
        // Each link of the chain may still be null while the fragment loads, hence the checks in
        // order before the adapter count is read.
        waitFor(() -> fragmentOf(home, ShopInfoFragment.class) != null && fragmentOf(home, ShopInfoFragment.class).getView() != null
                && fragmentOf(home, ShopInfoFragment.class).getListView().getAdapter().getCount() > 2);
        ListView list = fragmentOf(home, ShopInfoFragment.class).getListView();
        assertTrue(texts(list).contains("A $50 coupon is waiting for you."));
        // Position getHeaderViewsCount() is the first message below the list's header views; the
        // PromotionDetailPresenter it starts must carry promotion id 1.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertEquals(1, startNext(PromotionDetailPresenter.class).getIntent().getIntExtra("promoteactivity.promotionid", 0));
    }

    @Test
    public void pushPreferencesAreKeptByTheServer() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A first start switches every notice on at the server; that is done before the member's choice.
        waitFor(() -> new MemberPreferences().getString("com.torlanix.app.guid").isEmpty()
                || home.preferences.contains("lastUpgradedAppVersion"));
        LinearLayout switches = openNotifySettings(home);
        assertEquals(2, switches.getChildCount());
        // Records the first switch's state so the test holds whichever way it starts; the second
        // toggle turns it back.
        boolean was = ((SwitchCompat) switches.getChildAt(0)).isChecked();
        toggleFirst(switches);
        LinearLayout again = openNotifySettings(home);
        // again comes from a newly opened settings screen, so its switch shows the state as loaded
        // once more, not the old view's.
        assertEquals(!was, ((SwitchCompat) again.getChildAt(0)).isChecked());
        toggleFirst(again);
    }

    /**
     * Flips the first switch and returns once notify_setting_loading in the same window is GONE
     * again.
     */
    private static void toggleFirst(LinearLayout switches) throws Exception {
        ((SwitchCompat) switches.getChildAt(0)).toggle();
        waitFor(() -> switches.getRootView().findViewById(R.id.notify_setting_loading).getVisibility() == View.GONE);
    }

    /** Opens the side bar's settings row and returns the switches once they have loaded. */
    private LinearLayout openNotifySettings(HomeActivity home) throws Exception {
        // Keeps the settings fragment shown before this call, so on a second call the old screen
        // is not taken for the new one.
        BaseMenuActivity before = fragmentOf(home, BaseMenuActivity.class);
        SideBarFragment sideBar = fragmentOf(home, SideBarFragment.class);
        // The side bar needs its adapter and more than 20 items before the settings row can be
        // searched.
        waitFor(() -> sideBar.adapter != null && sideBar.items.size() > 20);
        int settings = 0;
        // The settings row is the first item whose navigate name is BaseMenuActivity; with no
        // match, get runs past the end of items and throws.
        while (!BaseMenuActivity.class.getName().equals(((SideBarItem) sideBar.items.get(settings)).getNavigateName())) {
            settings++;
        }
        // An effectively final copy of the index, which the lambda below needs.
        int row = settings;
        // Taps the row again while no new settings screen shows, or one shows with no switches
        // after its load (a tap on a row still being laid out, a load that failed on the way).
        waitFor(() -> {
            BaseMenuActivity shown = fragmentOf(home, BaseMenuActivity.class);
            View screen = shown == null || shown == before ? null : shown.getView();
            // Done once a newly shown screen lists at least one switch.
            if (screen != null && ((LinearLayout) screen.findViewById(R.id.notify_setting_list)).getChildCount() > 0) {
                return true;
            }
            // A new fragment without a view yet, or one still loading, gets no tap; only an
            // unchanged screen, or a finished load with no switches, is tapped again.
            if (screen == null ? shown == null || shown == before : screen.findViewById(R.id.notify_setting_loading).getVisibility() == View.GONE) {
                // Scrolling lets the RecyclerView bind a holder for the row; while it has none,
                // the tap waits for the next check.
                sideBar.recyclerView.scrollToPosition(row);
                if (sideBar.recyclerView.findViewHolderForAdapterPosition(row) != null) {
                    sideBar.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
                }
            }
            return false;
        });
        return (LinearLayout) fragmentOf(home, BaseMenuActivity.class).getView().findViewById(R.id.notify_setting_list);
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void orderDetailMessageAsksALoggedOutMemberToLogInFirst() throws Exception {
        FragmentActivity host = host();
        // CustomField1 holds the order's fields comma-separated: "TG2405010001,SG1,1" becomes
        // tid=TG2405010001, sid=SG1 and seq=1 in the URL checked below.
        RequestFactory.getAppComponent(host).createFromNotify(message("TradesOrderDetail", "TG2405010001,SG1,1")).navigate(host);
        // A logged-out member goes to LoginHostActivity first; the order page opens only after
        // logIn.
        logIn(startNext(LoginHostActivity.class));
        FragmentActivity order = startNext(ContentActivity.class);
        assertNotNull(fragmentOf(order, TradesOrderDetailFragment.class));
        assertTrue(shadowOf(find(order.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl()
                .contains("/TradesOrder/tradesOrderDetail?tid=TG2405010001&sid=SG1&seq=1&"));
    }

    @Test
    public void invoiceMessageOpensTheInvoiceForASignedInMember() throws Exception {
        FragmentActivity zone = signIn();
        // For an invoice the five fields map in order to ts, tid, sid, seq and src, so
        // "TS1,...,App" gives ts=TS1 and src=App.
        RequestFactory.getAppComponent(zone).createFromNotify(message("Invoice", "TS1,TG2405010001,SG1,1,App")).navigate(zone);
        FragmentActivity invoice = startNext(ContentActivity.class);
        assertNotNull(fragmentOf(invoice, NoticeFragment.class));
        assertTrue(shadowOf(find(invoice.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl()
                .contains("/Invoice/Invoice?ts=TS1&tid=TG2405010001&sid=SG1&seq=1&src=App&"));
    }

    @Test
    public void cardOfAMemberWhoIsNoVipShowsNoSpendingRecords() throws Exception {
        // The card data is the GetVipInfo answer from the server's member file, read relative to
        // the working directory.
        JsonObject info = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data/member.json")), "UTF-8")).getAsJsonObject().getAsJsonObject("GetVipInfo");
        // Setting StatusTypeDef to Normal turns the same member into a non-VIP.
        info.getAsJsonObject("Data").getAsJsonObject("VipMember").addProperty("StatusTypeDef", "Normal");
        FragmentActivity activity = host();
        // The card is built on a bare activity and fed directly, so no login or server call is
        // needed.
        VipMemberCardView card = new VipMemberCardView(activity);
        activity.setContentView(card);
        // ApiConfig.gson parses the edited JSON into the model the card shows.
        card.showMemberData(ApiConfig.gson.fromJson(info, VipMemberDataRoot.class));
        assertTrue(texts(card).toString(), texts(card).contains("3,650\u5143"));
        card.findViewById(R.id.detail_container).performClick();
        // The total above still shows, but for a non-VIP the records link starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void profileWithAnEmptyFieldIsNotSent() throws Exception {
        signIn();
        FragmentActivity form = openSettings();
        ((EditText) fieldAfter(form, "Full name")).setText(" ");
        form.findViewById(R.id.sm_btn_book).performClick();
        // Idling the main looper runs the click's posted work, so the dialog exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Please fill in Full name.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(form.isFinishing());
        // A fresh form still shows the first name, so nothing was sent.
        assertEquals("Mei Lin", ((EditText) fieldAfter(openSettings(), "Full name")).getText().toString());
    }

    /**
     * Builds a push message with only the target type and first custom field set, the two fields
     * these tests route on.
     */
    private static NotifyMessage message(String targetType, String customField1) {
        NotifyMessage message = new NotifyMessage();
        message.TargetType = targetType;
        message.CustomField1 = customField1;
        return message;
    }

    /**
     * Taps a member zone row and returns the last URL loaded by the WebView on the page it opens.
     */
    private String pageOf(FragmentActivity zone, int row) throws Exception {
        zone.findViewById(row).performClick();
        FragmentActivity page = startNext(ContentActivity.class);
        return shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    /**
     * Goes through the member center again on every call, so each call yields a fresh form read
     * from the member data; it needs a signed-in member.
     */
    private FragmentActivity openSettings() throws Exception {
        NavigationHelper.openMemberCenter(host());
        FragmentActivity zone = startNext(ContentActivity.class);
        waitFor(() -> zone.findViewById(R.id.member_zone_loading).getVisibility() == View.GONE);
        zone.findViewById(R.id.member_zone_setting).performClick();
        FragmentActivity form = startNext(ContentActivity.class);
        // The form is ready once its list shows the Full name label.
        waitFor(() -> texts(form.findViewById(R.id.listView1)).contains("Full name"));
        return form;
    }

    /**
     * Returns the sibling right after the first direct child TextView of content_layout whose text
     * equals label, as the form places each input after its label; null when no child matches.
     */
    private static View fieldAfter(FragmentActivity form, String label) {
        ViewGroup fields = (ViewGroup) form.findViewById(R.id.content_layout);
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (fields.getChildAt(i) instanceof TextView && label.equals(((TextView) fields.getChildAt(i)).getText().toString())) {
                return fields.getChildAt(i + 1);
            }
        }
        return null;
    }

    /**
     * Depth-first, in child order, returning the view itself or the first descendant that is an
     * instance of type; null if none is.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Same walk as the class search, matching a TextView whose whole text equals text.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts shown in view and its children. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false for a hidden view or one under a hidden parent, so only what the user
        // can see is listed, in depth-first order.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Signs the member in as the app does when a logged-out user opens the member center. */
    private FragmentActivity signIn() throws Exception {
        NavigationHelper.openMemberCenter(host());
        logIn(startNext(LoginHostActivity.class));
        FragmentActivity zone = startNext(ContentActivity.class);
        // member_zone_loading may not be in the layout yet, so it is checked for null before its
        // visibility.
        waitFor(() -> zone.findViewById(R.id.member_zone_loading) != null
                && zone.findViewById(R.id.member_zone_loading).getVisibility() == View.GONE);
        return zone;
    }

    /** Types the member's phone, then the password, on the login screen; returns once it opens its target. */
    private void logIn(FragmentActivity login) throws Exception {
        // Idling first lets the login fragment be in place before its phone field is filled.
        shadowOf(Looper.getMainLooper()).idle();
        fragmentOf(login, LoginFragment.class).phoneEditText.editText.setText("0912345678");
        // The login button moves on to LoginPasswordFragment in the same activity, where the
        // password is entered.
        login.findViewById(AppResources.LoginViewIds.id_btn_login).performClick();
        waitFor(() -> fragmentOf(login, LoginPasswordFragment.class) != null && fragmentOf(login, LoginPasswordFragment.class).getView() != null);
        LoginPasswordFragment password = fragmentOf(login, LoginPasswordFragment.class);
        password.inputLayout.editText.setText("tea4two");
        password.confirmButton.performClick();
        // peek leaves the started intent in place for the caller's startNext to take.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
    }

    /** The screen the user starts from. */
    private static FragmentActivity host() {
        // A bare activity, set up through resume, used only as the place navigation starts from.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }
}
