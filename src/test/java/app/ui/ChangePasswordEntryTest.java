/*
 * Drives ContentClickListener with the login type set on the AppSession singleton, then reads
 * which activity, if any, was started. The listener is built around a bare FragmentActivity and a
 * loading view. A password login must start ContentActivity with ChangePasswordFragment as its
 * target. Any other login starts nothing and shows a dialog. A visible loading view blocks the tap
 * entirely.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The member zone's change-password row: only a member who signed in with phone and
 * password reaches the change-password screen; Facebook and third-party members get a notice.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordEntryTest {

    private FragmentActivity activity;
    private View loadingView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        loadingView = new View(activity);
        // Starts hidden, which lets taps through. Only the last test makes it visible.
        loadingView.setVisibility(View.GONE);
    }

    /**
     * The login type is global state, so each tap sets it first. The loading view is passed as the
     * clicked view only because onClick needs a view argument. Returns null when no activity was
     * started.
     */
    private Intent tap(LoginType loginType) {
        AppSession.getInstance().setLoginType(loginType);
        new ContentClickListener(new ContentHost.ContentHostListener(activity, loadingView)).onClick(loadingView);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void passwordMemberOpensChangePasswordScreen() {
        Intent next = tap(LoginType.Torlanix);

        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ChangePasswordFragment.class.getName(), next.getStringExtra("com.torlanix.extra.targetName"));
    }

    @Test
    public void facebookAndThirdPartyMembersGetANoticeOnly() {
        for (LoginType loginType : new LoginType[]{LoginType.Facebook, LoginType.ThirdParty}) {
            assertNull(tap(loginType));
            // Pressing the positive button and idling the main looper lets the dismissal finish
            // before it is checked. reset clears the latest dialog, so the next login type is
            // checked against its own dialog.
            AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(notice.isShowing());
            notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(notice.isShowing());
            ShadowAlertDialog.reset();
        }
    }

    @Test
    public void tapWhileTheZoneLoadsDoesNothing() {
        loadingView.setVisibility(View.VISIBLE);

        assertNull(tap(LoginType.Torlanix));
        // Neither a screen nor a dialog follows the blocked tap.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
