package app.ui;

import android.view.View;

/**
 * When the description's web view changes height, as its page loads or zooms, the product list
 * lays out again so the row fits the page.
 */
final class ViewLayoutListener4 implements View.OnLayoutChangeListener {
    private WebViewHolder owner;

    ViewLayoutListener4(WebViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of height counts; width changes and moves with the same height are
        // ignored.
        if (bottom - top != oldBottom - oldTop && this.owner.fragment != null) {
            // fragment is null while the row is not attached to a list, and then nothing is laid
            // out again.
            this.owner.fragment.requestLayout();
        }
    }
}
