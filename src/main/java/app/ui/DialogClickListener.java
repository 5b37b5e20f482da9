/*
 * Click handler that builds a route with NavigationHelper.createRoute(null, null, false) and
 * navigates it from the owning MemberFragment's host activity, read at click time.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class DialogClickListener implements View.OnClickListener {

    private MemberFragment fragment;


    DialogClickListener(MemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        NavigationHelper.createRoute(null, null, false).navigate(activity);
    }
}
