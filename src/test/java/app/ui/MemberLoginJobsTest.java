/*
 * Drives the log-in screens end to end under Robolectric against a local server that AppHost
 * starts once per class and serves again before each test. Each job opens the log-in screen the
 * way the member zone does, types into the fragments' fields, taps their buttons and waits with
 * AppHost.waitFor for the server's answers to arrive. Activities are never opened directly: the
 * intent a screen starts is taken from the application shadow and built into the next activity, so
 * the queue of started intents must be read in order. Results are read from the stored auth
 * preference, from started intents and from the latest alert dialog, which the helpers reset so
 * that each wait sees only a newly shown dialog.
 */
package app.ui;

import static com.torlanix.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.AppHost;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The log-in jobs against the stand-in shop server, whose member has the phone
 * 0912345678, the password tea4two and the verify code 2255. The log-in screen is opened the way
 * the app opens it for the member zone when nobody is logged in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MemberLoginJobsTest {

    /**
     * Preference key under which the log-in keeps the member's auth; auth() reads it, and null
     * means nobody is logged in.
     */
    private static final String AUTH = "com.torlanix.cookie.auth";

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @Before
    public void serve() throws Exception {
        AppHost.serve();
        // Logging out before every test keeps an auth left by an earlier test from changing which
        // screens open.
        ContextHolder.getInstance(app).logout();
    }

    @Test
    public void memberLogsInWithPhoneAndPasswordAndReachesTheMemberZone() throws Exception {
        LoginHostActivity login = openLogin();
        enterPhone(login, "0912345678");
        LoginPasswordFragment password = waitForFragment(login, LoginPasswordFragment.class);
        password.inputLayout.editText.setText("tea4two");
        password.confirmButton.performClick();
        // The log-in answer comes back asynchronously, so the test waits until the screen finishes
        // itself before checking the stored auth.
        waitFor(() -> login.isFinishing());
        assertEquals("stand-in-member-auth", auth());
        assertTrue(ShadowToast.showedToast(app.getString(R.string.user_login_success)));
        // The next started intent is the member zone, a ContentActivity hosting ContentHost, which
        // is where the log-in screen was opened from.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ContentHost.class.getName(), next.getStringExtra("com.torlanix.extra.targetName"));
    }

    @Test
    public void phoneSentJustBeforeAPauseGoesOnToThePasswordOnResume() throws Exception {
        ActivityController<LoginHostActivity> controller = loginController();
        enterPhone(controller.get(), "0912345678");
        // Pausing and resuming straight after the phone is sent checks that the server's answer is
        // not lost across the pause and the password step still shows.
        controller.pause().resume();
        waitForFragment(controller.get(), LoginPasswordFragment.class);
    }

    @Test
    public void sideBarLogInOpensTheShopNewsAfterward() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SideBarFragment sideBar = waitForFragment(home, SideBarFragment.class);
        // The side bar builds its adapter after its items load, so navigating before then would
        // find no adapter.
        waitFor(() -> sideBar.adapter != null);
        SideBarItem entry = (SideBarItem) sideBar.items.get(0);
        sideBar.adapter.navigationListener.navigate(entry.getNavigateName(), entry.getBundle(), 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Skips any other intents the side bar entry starts first until the log-in screen's intent
        // comes up.
        while (!LoginHostActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        LoginHostActivity login = Robolectric.buildActivity(LoginHostActivity.class, intent).setup().get();
        enterPhone(login, "0912345678");
        LoginPasswordFragment password = waitForFragment(login, LoginPasswordFragment.class);
        password.inputLayout.editText.setText("tea4two");
        password.confirmButton.performClick();
        waitFor(() -> login.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        // After this log-in the target is NewsTabFragment, not ContentHost, so the log-in carries
        // on to the screen it was opened for.
        assertEquals(NewsTabFragment.class.getName(), next.getStringExtra("com.torlanix.extra.targetName"));
    }

    @Test
    public void newPhoneRegistersWithTheSmsCode() throws Exception {
        LoginHostActivity login = openLogin();
        enterPhone(login, "0922000032");
        // A phone the server does not know gets a dialog whose positive button leads on to the SMS
        // code step.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        LoginChecksumFragment checksum = waitForFragment(login, LoginChecksumFragment.class);
        checksum.checksumEditText.editText.setText("2255");
        checksum.nextButton.performClick();
        PasswordInputFragment password = waitForFragment(login, PasswordInputFragment.class);
        password.passwordView.editText.setText("green7tea");
        password.finishButton.performClick();
        waitFor(() -> login.isFinishing());
        // A newly registered member's auth ends with its phone, telling it apart from the known
        // member's.
        assertEquals("stand-in-member-auth-0922000032", auth());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        LoginHostActivity login = openLogin();
        enterPhone(login, "0912345678");
        LoginPasswordFragment password = waitForFragment(login, LoginPasswordFragment.class);
        // The forgotten-password link on the password step starts the reset, which also asks for
        // confirmation in a dialog.
        password.getView().findViewById(AppResources.LoginViewIds.id_tv_forget_passwd).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        LoginChecksumFragment checksum = waitForFragment(login, LoginChecksumFragment.class);
        checksum.checksumEditText.editText.setText("2255");
        checksum.nextButton.performClick();
        PasswordInputFragment newPassword = waitForFragment(login, PasswordInputFragment.class);
        newPassword.passwordView.editText.setText("tea4two");
        newPassword.finishButton.performClick();
        waitFor(() -> login.isFinishing());
        // After the reset the account is the known member's, so the stored auth is that member's.
        assertEquals("stand-in-member-auth", auth());
    }

    @Test
    public void facebookMemberLogsInWithTheFacebookSignIn() throws Exception {
        // The profile's name and id are what the log-in stores for the member's name and picture.
        LoginHostActivity login = facebookLogIn("stand-in-facebook-token", new Profile("4455", "Mei Lin"));
        waitFor(() -> login.isFinishing());
        assertEquals("stand-in-member-auth", auth());
        assertEquals("Mei Lin", AppSession.getInstance().preferences.getString("com.torlanix.user.name", null));
        // The stored picture address is built from the profile's id.
        assertEquals("https://graph.facebook.com/v2.6/4455/picture?type=small",
                AppSession.getInstance().preferences.getString("com.torlanix.user.pic", null));
    }

    @Test
    @Config(shadows = RestoringWebView.class)
    public void shopAccountLogsInThroughItsWebPageAndVerifiesAPhone() throws Exception {
        // This token leads to the phone-verify step, unlike the token in
        // shopAccountOfAMemberLogsInWithoutAPhoneStep, which logs straight in.
        LoginHostActivity login = shopAccountLogIn("new_shop_account");
        LoginThirdPartyPhoneVerifyFragment phone = waitForFragment(login, LoginThirdPartyPhoneVerifyFragment.class);
        phone.phoneInput.editText.setText("0922000035");
        login.findViewById(R.id.login_thirdparty_phoneverify_nextstep).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        LoginChecksumFragment checksum = waitForFragment(login, LoginChecksumFragment.class);
        checksum.checksumEditText.editText.setText("2255");
        checksum.nextButton.performClick();
        waitFor(() -> login.isFinishing());
        assertEquals("stand-in-member-auth-0922000035", auth());
    }

    @Test
    public void memberChangesThePasswordInTheMemberZone() throws Exception {
        FragmentActivity zone = logIn();
        zone.findViewById(R.id.member_zone_change_password).performClick();
        // The change-password entry starts a ContentActivity that hosts ChangePasswordFragment.
        FragmentActivity screen = startNext(ContentActivity.class);
        ChangePasswordFragment change = waitForFragment(screen, ChangePasswordFragment.class);
        // The form shows the logged-in member's phone read-only, so only the passwords are typed.
        assertEquals("0912345678", ((TextView) screen.findViewById(R.id.cellphone)).getText().toString());
        assertEquals("The current password is wrong.", changePassword(change, "tea4three", "tea5five"));
        // This call changes the password to tea5five; the next one sets it back to tea4two.
        assertEquals("The password is changed.", changePassword(change, "tea4two", "tea5five"));
        // The server now takes only the new password as the current one.
        assertEquals("The password is changed.", changePassword(change, "tea5five", "tea4two"));
    }

    @Test
    public void memberLogsOutFromTheMemberZone() throws Exception {
        FragmentActivity zone = logIn();
        zone.findViewById(R.id.member_zone_logout).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming the log-out clears the stored auth at once.
        assertNull(auth());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home intent carries exactly FLAG_ACTIVITY_CLEAR_TOP and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        // Opening the member zone again now starts the log-in screen, showing that the log-out
        // took effect.
        NavigationHelper.openMemberCenter(zone);
        assertEquals(LoginHostActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void wrongPasswordIsRefusedAndTheFifthStartsTheLogInOver() throws Exception {
        LoginHostActivity login = openLogin();
        enterPhone(login, "0912345678");
        LoginPasswordFragment password = waitForFragment(login, LoginPasswordFragment.class);
        // Attempts one to four are each refused with the same dialog, which must be closed before
        // the next try.
        for (int attempt = 1; attempt < 5; attempt++) {
            password.inputLayout.editText.setText("tea4ten");
            password.confirmButton.performClick();
            assertEquals("The phone number or the password is wrong.", dialogMessage());
            clickDialog(DialogInterface.BUTTON_POSITIVE);
        }
        // The field still holds the wrong password, so this fifth try is refused again, now with
        // the over-limit message.
        password.confirmButton.performClick();
        assertEquals(login.getString(R.string.login_password_over_limits), dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Closing that dialog returns to the phone step, and no auth is stored.
        waitForFragment(login, LoginFragment.class);
        assertNull(auth());
    }

    @Test
    public void phoneNotOfTenDigitsFrom09IsRefusedBeforeAnyRequest() throws Exception {
        LoginHostActivity login = openLogin();
        // This number has ten digits but starts with 08, so it is refused by the format check.
        enterPhone(login, "0812345678");
        assertEquals(login.getString(AppResources.LoginStringResources.login_main_cellphone_format_error_tip), dialogMessage());
        // No request is pending on the phone helper, so the check runs before anything is sent.
        assertTrue(fragmentOf(login, LoginFragment.class).phoneHelper.pendingRequests.isEmpty());
    }

    @Test
    public void registerRefusesAWrongCodeAndAPasswordBreakingTheRules() throws Exception {
        LoginHostActivity login = openLogin();
        enterPhone(login, "0922000132");
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        LoginChecksumFragment checksum = waitForFragment(login, LoginChecksumFragment.class);
        // A code other than the server's is refused with a dialog, and the same step takes a
        // second try.
        checksum.checksumEditText.editText.setText("5522");
        checksum.nextButton.performClick();
        assertEquals("The verify code is wrong.", dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        checksum.checksumEditText.editText.setText("2255");
        checksum.nextButton.performClick();
        PasswordInputFragment password = waitForFragment(login, PasswordInputFragment.class);
        // A password with a space in it is refused in a dialog, and nothing is stored.
        password.passwordView.editText.setText("tea 4");
        password.finishButton.performClick();
        assertEquals("The password does not meet the rules.", dialogMessage());
        assertNull(auth());
    }

    @Test
    public void callInVerifyShowsTheNumberAndAsksTheServerWhetherTheCallCameIn() throws Exception {
        LoginHostActivity login = openLogin();
        enterPhone(login, "0922000232");
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        LoginChecksumFragment checksum = waitForFragment(login, LoginChecksumFragment.class);
        // The "no SMS received" link starts disabled; advancing the main looper clock by 16
        // seconds lets it become clickable.
        assertTrue(!checksum.noReceiveSmsText.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        checksum.noReceiveSmsText.performClick();
        View dial = checksum.verifyBoard.findViewById(R.id.id_btn_dial_verify);
        // The call-in board and its dial button appear only after the server answers, hence the
        // wait.
        waitFor(() -> checksum.verifyBoard.getVisibility() == View.VISIBLE && dial.isEnabled());
        dial.performClick();
        // The dialog names the number the member is asked to call.
        assertTrue(dialogMessage().contains("0800002255"));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // After confirming, the app asks the server about the call and shows its refusal.
        assertEquals("No call from this phone has come in.", dialogMessage());
    }

    @Test
    public void facebookMemberIsToldToLogInByPhoneToChangeThePassword() throws Exception {
        LoginHostActivity login = facebookLogIn("stand-in-facebook-token", null);
        waitFor(() -> login.isFinishing());
        FragmentActivity zone = memberZone();
        zone.findViewById(R.id.member_zone_change_password).performClick();
        // A Facebook member gets a hint dialog instead of the change-password screen.
        assertEquals(zone.getString(R.string.facebook_logout_dialog_hint), dialogMessage());
    }

    @Test
    public void newFacebookAccountRegistersWithAVerifiedPhone() throws Exception {
        LoginHostActivity login = facebookLogIn("new-facebook-account", null);
        FbPhoneCheckFragment phone = waitForFragment(login, FbPhoneCheckFragment.class);
        phone.phoneInput.editText.setText("0922000034");
        // The Facebook phone step sends its code after this tap and moves on to the code step.
        login.findViewById(R.id.id_btn_next).performClick();
        LoginChecksumFragment checksum = waitForFragment(login, LoginChecksumFragment.class);
        checksum.checksumEditText.editText.setText("2255");
        checksum.nextButton.performClick();
        waitFor(() -> login.isFinishing());
        assertEquals("stand-in-member-auth-0922000034", auth());
        // The verified phone's answer is the message of the dialog that the log-in shows.
        assertEquals("Your Facebook account is now a member with the phone 0922000034.", dialogMessage());
    }

    @Test
    @Config(shadows = RestoringWebView.class)
    public void shopAccountOfAMemberLogsInWithoutAPhoneStep() throws Exception {
        LoginHostActivity login = shopAccountLogIn("stand_in_oauth_token");
        waitFor(() -> login.isFinishing());
        assertEquals("stand-in-member-auth", auth());
    }

    /**
     * Opens the shop account's log-in page from the log-in screen, which is hidden meanwhile, and
     * ends it as the account's server does, with the token in the page address.
     */
    private LoginHostActivity shopAccountLogIn(String token) throws Exception {
        // The controller is kept so the log-in screen can be stopped while the web page covers it
        // and brought back afterwards.
        ActivityController<LoginHostActivity> controller = loginController();
        LoginFragment entry = waitForFragment(controller.get(), LoginFragment.class);
        // The third-party button stays hidden until the shop's answer about third-party log-in
        // arrives.
        assertEquals(View.GONE, entry.thirdPartyButton.getVisibility());
        // The screen asks for the shop's third-party log-in only with the location member module,
        // which this build's shop lacks: the request it would send.
        Request authInfo = new Request(12000);
        // The shop id and device go in as request parameters under the operation's own keys.
        authInfo.put(ThirdPartyAuthOperation.shopIdParam, "2255");
        authInfo.put(ThirdPartyAuthOperation.deviceParam, "Mobile");
        // Sending through the entry fragment's own request helper delivers the answer to that
        // fragment, which then shows the button.
        entry.requestHelper.sendRequest(authInfo);
        waitFor(() -> entry.thirdPartyButton.getVisibility() == View.VISIBLE);
        entry.thirdPartyButton.performClick();
        FragmentActivity page = startNext(ContentActivity.class);
        // The log-in screen is paused and stopped as it would be under the web page.
        controller.pause().stop();
        ThirdPartyLoginFragment web = waitForFragment(page, ThirdPartyLoginFragment.class);
        assertTrue(page.getIntent().getBundleExtra("com.torlanix.extra.targetArguments")
                .getString("com.torlanix.extra.url").endsWith("/v2/Login/ThirdpartyOAuth"));
        // Calling the client's shouldOverrideUrlLoading with the success address does what the
        // account server's redirect would, handing over the token.
        web.webView.getWebViewClient().shouldOverrideUrlLoading(web.webView,
                "https://shop.example/v2/Login/ThirdpartyOAuthSuccess?access_token=" + token);
        // On the success address the page finishes itself.
        assertTrue(page.isFinishing());
        // Restarting and resuming the log-in screen lets it act on the token it received while
        // stopped.
        controller.restart().start().resume();
        return controller.get();
    }

    /** Logs the member in and returns the member zone that opens after. */
    private FragmentActivity logIn() throws Exception {
        LoginHostActivity login = openLogin();
        enterPhone(login, "0912345678");
        LoginPasswordFragment password = waitForFragment(login, LoginPasswordFragment.class);
        password.inputLayout.editText.setText("tea4two");
        password.confirmButton.performClick();
        waitFor(() -> login.isFinishing());
        return memberZone();
    }

    /** The member zone that opens after the log-in, once it has loaded. */
    private FragmentActivity memberZone() throws Exception {
        FragmentActivity zone = startNext(ContentActivity.class);
        // Waiting for ContentHost and then for the loading view to hide means the zone's buttons
        // can be used.
        waitForFragment(zone, ContentHost.class);
        waitFor(() -> !zone.findViewById(R.id.member_zone_loading).isShown());
        // Dialogs shown while the zone loaded are cleared so later waits find only new ones.
        ShadowAlertDialog.reset();
        return zone;
    }

    /** Taps the Facebook button; the sign-in, which the stand-in cannot show, ends with the token. */
    private LoginHostActivity facebookLogIn(String token, Profile profile) throws Exception {
        LoginHostActivity login = openLogin();
        waitForFragment(login, LoginFragment.class);
        login.findViewById(AppResources.LoginViewIds.id_btn_fb_login).performClick();
        // Dialogs shown by the tap are cleared so later waits find only the log-in's own.
        ShadowAlertDialog.reset();
        // The token and profile are set as current, as the Facebook SDK would after a sign-in.
        AccessToken.setCurrentAccessToken(new AccessToken(token, Arrays.asList("public_profile")));
        Profile.setCurrentProfile(profile);
        // The result is delivered under the helper's request code with RESULT_OK and no data, the
        // way the sign-in returns to the activity.
        login.onActivityResult(FacebookLoginHelper.getRequestCode(), Activity.RESULT_OK, null);
        return login;
    }

    private FragmentActivity startNext(Class<? extends FragmentActivity> type) {
        // Takes the next intent in the queue and fails unless it starts the expected activity
        // type.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the new activity through create, start and resume with the captured intent,
        // so its extras reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private LoginHostActivity openLogin() {
        return loginController().get();
    }

    /** The log-in screen as the member zone entry opens it when nobody is logged in. */
    private ActivityController<LoginHostActivity> loginController() {
        // A plain FragmentActivity serves as the caller; with nobody logged in openMemberCenter
        // starts LoginHostActivity instead of the zone.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavigationHelper.openMemberCenter(home);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginHostActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is returned set up so callers can also pause, stop or restart the screen.
        return Robolectric.buildActivity(LoginHostActivity.class, intent).setup();
    }

    private static void enterPhone(LoginHostActivity login, String phone) throws Exception {
        LoginFragment entry = waitForFragment(login, LoginFragment.class);
        entry.phoneEditText.editText.setText(phone);
        // The log-in button sends the typed phone, or shows a format dialog if it is refused.
        login.findViewById(AppResources.LoginViewIds.id_btn_login).performClick();
    }

    private String auth() {
        // Reads the same preferences the log-in writes; null when nothing is stored.
        return ContextHolder.getInstance(app).dataStore.preferences.getString(AUTH, null);
    }

    /** A WebView that, like Android's, restores nothing from a null state (a first start). */
    @Implements(WebView.class)
    public static class RestoringWebView extends ShadowWebView {
        @Implementation
        @Override
        protected WebBackForwardList restoreState(Bundle inState) {
            // With a null state this returns null without calling the base shadow, as a first
            // start does.
            return inState == null ? null : super.restoreState(inState);
        }
    }

    private static String changePassword(ChangePasswordFragment change, String current, String newPassword) throws Exception {
        // Clearing dialogs first makes the wait below return only the answer to this tap.
        ShadowAlertDialog.reset();
        // Checking the hint confirms that confirmInput is the current-password field before
        // anything is typed.
        assertEquals("Current password", change.confirmInput.editText.getHint().toString());
        change.confirmInput.editText.setText(current);
        change.passwordInput.editText.setText(newPassword);
        change.getView().findViewById(R.id.btn_change_password).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static String dialogMessage() throws Exception {
        // Waits until a dialog is not only created but showing, as its message is only meant to be
        // read then.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void clickDialog(int button) throws Exception {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Resetting before the click keeps the next wait from finding this same dialog again.
        ShadowAlertDialog.reset();
        dialog.getButton(button).performClick();
        // Idling runs the work the click posted to the main thread, such as the next step's
        // request or screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T waitForFragment(FragmentActivity activity, Class<T> type) throws Exception {
        // A fragment counts only once its view exists, since the tests then use its fields.
        waitFor(() -> fragmentOf(activity, type) != null && fragmentOf(activity, type).getView() != null);
        return fragmentOf(activity, type);
    }

    private static <T extends Fragment> T fragmentOf(FragmentActivity activity, Class<T> type) {
        List<Fragment> fragments = new ArrayList<>();
        // A null fragment list is treated as empty.
        if (activity.getSupportFragmentManager().getFragments() != null) {
            fragments.addAll(activity.getSupportFragmentManager().getFragments());
        }
        for (Fragment fragment : fragments) {
            // Only an added fragment matches, so removed ones still listed are skipped, and the
            // first match wins.
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
