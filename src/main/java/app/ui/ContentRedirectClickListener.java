/*
 * Dialog button handler that, when the dialog holder has a redirect set, opens the member-zone
 * settings screen from the holder's activity with a slide-in transition.
 */
package app.ui;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

final class ContentRedirectClickListener implements DialogInterface.OnClickListener {
    private ShowDialogClickListener owner;

    ContentRedirectClickListener(ShowDialogClickListener dialogListener) {
        owner = dialogListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With no redirect on the holder, the click does nothing beyond the dialog's own
        // dismissal.
        if (owner.holder.redirect != null) {
            FragmentActivity act = owner.holder.activity;
            ContentRedirectBuilder navigator = new ContentRedirectBuilder();
            navigator.targetClass = MemberzoneSettingFragment.class;
            navigator.action = "com.torlanix.CONTENT_REDIRECT";
            navigator.enterAnim = R.anim.activity_slide_in_right;
            navigator.exitAnim = R.anim.activity_hold;
            navigator.navigate(act);
        }
    }
}
