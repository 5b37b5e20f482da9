/*
 * Click handler that opens the member center from the listener's activity, but only while the
 * listener's view is not visible.
 */
package app.ui;

import android.view.View;

final class VisibilityClickListener implements View.OnClickListener {
    
    private ContentHost.ContentHostListener holder;

    VisibilityClickListener(ContentHost.ContentHostListener actionHolder) {
        this.holder = actionHolder;
    }

    @Override
    public final void onClick(View paramView) {
        // getVisibility returns 0 for View.VISIBLE, so both INVISIBLE and GONE lead to the member
        // center.
        if (holder.view.getVisibility() != 0) {
            NavigationHelper.openMemberCenter(holder.activity);
        }
    }
    
}
