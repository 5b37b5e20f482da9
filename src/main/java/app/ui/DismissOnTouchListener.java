/*
 * Touch listener that closes an ExpandableSection's panel when a touch lands while the content is
 * visible and the handle flag is set.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * @brief 按下別處，讓Panel隱藏這個監聽器
 */
public final class DismissOnTouchListener implements View.OnTouchListener {

    private ExpandableSection owner;

    public DismissOnTouchListener(final ExpandableSection view) {
        owner = view;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // The steps run in order: toggle, clear the handle flag, relayout, then hide the handle.
        // This order makes the flag false before updateLayout runs.
        if (owner.contentView.getVisibility() == View.VISIBLE && owner.handle.isHandle) {
            owner.toggleView.toggle();
            owner.handle.setIsHandle(false);
            owner.updateLayout();
            owner.handle.setVisibility(View.GONE);
        }
        // Returning true consumes every touch, even when the panel was already closed.
        return true;
    }
}
