/*
 * Click handler that opens the cart through NavigationHelper.openCart, using the owning
 * MemberFragment's host activity, looked up at click time.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class NavigationClickListener implements View.OnClickListener {

    private MemberFragment fragment;

    NavigationClickListener(MemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        NavigationHelper.openCart(activity);
    }

}
