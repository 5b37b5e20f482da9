/*
 * After each scroll event, reports the presenter's total vertical scroll offset, not the per-event
 * dy, to the presenter's offset callback.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

final class ScrollOffsetListener extends RecyclerView.OnScrollListener {

    private PromotionDetailMapper owner;

    ScrollOffsetListener(PromotionDetailMapper owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: after scrolling down 300 px in several steps, dy holds only the last step, but
        // 300.0 is passed on.
        float offset = (float) owner.presenter.recyclerView.computeVerticalScrollOffset();
        owner.presenter.offsetCallback.onScrollOffset(offset);
    }
}
