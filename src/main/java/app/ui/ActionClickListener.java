/*
 * Click handler that takes the owning MemberFragment's host activity at click time and passes it
 * to NavigationHelper.openMemberCenter.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class ActionClickListener implements View.OnClickListener {

    private MemberFragment fragment;

    ActionClickListener(MemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        NavigationHelper.openMemberCenter(activity);
    }
}
