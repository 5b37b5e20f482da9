/*
 * Store-selection listener that saves the chosen store's location name and, if present, the
 * referee name to preferences, then closes this screen and opens HomeActivity.
 */
package app.ui;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

final class SelectStoreClickListener
        implements DialogInterface.OnClickListener {
    private RefereeEmployeeFragment fragment;

    SelectStoreClickListener(RefereeEmployeeFragment refereeFragment) {
        this.fragment = refereeFragment;
    }

    public final void onClick(DialogInterface dialog, int which) {
        AppPreferences refereePrefs2 = fragment.refereePreferences;
        String locationName = fragment.refereeInsert.getDatum().LocationName;
        // commit() writes synchronously, so the value is stored before the activity finishes.
        refereePrefs2.preferences.edit().putString("newrefereeStore", locationName).commit();
        // A null name skips the write, and the previously stored "newrefereeName" stays.
        if (fragment.refereeInsert.getDatum().Name != null) {
            refereePrefs2 = fragment.refereePreferences;
            String name = fragment.refereeInsert.getDatum().Name;
            refereePrefs2.preferences.edit().putString("newrefereeName", name).commit();
        }
        // finish() only asks for the activity to close, so getActivity() still returns it for the
        // navigation below.
        fragment.getActivity().finish();
        FragmentActivity activity = fragment.getActivity();
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = R.anim.activity_slide_in_right;
        navigator.exitAnim = R.anim.activity_hold;
        navigator.activityClass = HomeActivity.class;
        // The flag value is passed unchanged to the navigator.
        navigator.flags = 603979776;
        // Uses the slide-in-right enter and hold exit animations set above.
        navigator.navigate(activity);
    }
}
