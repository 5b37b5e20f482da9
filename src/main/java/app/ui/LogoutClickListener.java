/*
 * Dialog button handler that logs the member out. It sends an analytics event, logs out through
 * the activity's context holder, starts the home activity, and posts an event that refreshes the
 * side bar badge.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.torlanix.event.SideBarMemberZoneBadgeEvent;

import de.greenrobot.event.EventBus;

final class LogoutClickListener implements DialogInterface.OnClickListener
{
    private ContentHost fragment;

    LogoutClickListener(final ContentHost fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n)
    {
        Analytics.sendEvent("ui_action", "member", "登出");
        ContextHolder.getInstance(this.fragment.getActivity()).logout();
        final Context activity = this.fragment.getActivity();
        final Intent intent = new Intent(activity, HomeActivity.class);
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so if a home activity already exists in the task,
        // the activities above it are closed.
        intent.setFlags(67108864);
        activity.startActivity(intent);
        EventBus.getDefault().post(new SideBarMemberZoneBadgeEvent());
    }
}
