/*
 * A grid layout manager whose programmatic smooth scrolls land the target item just below the
 * action bar, and also below the sticky tab height unless the item's view type is 2.
 * smoothScrollToPosition builds a new SnapSmoothScroller for each request and copies the
 * slowScroll flag into it. The scroller then reads its scroll direction and the item positions
 * back from this manager.
 */
package com.torlanix.product.productplus;

import app.ui.R;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.ui.AppHelper;
import app.ui.MarkerData;
import app.ui.AppContext;

/**
 * ProductLayoutManager 自定義產品頁
 */
public class ProductLayoutManager extends GridLayoutManager {
    /**
     * Kept only so each smooth scroll can build its scroller with the context the manager was
     * created with.
     */
    private Context context;
    /**
     * Copied into the scroller once per smoothScrollToPosition call, so changing it during a
     * scroll does not affect the scroller already started.
     */
    public boolean slowScroll;

    public ProductLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        this.context = context;
    }

    public ProductLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        SnapSmoothScroller snapSmoothScroller =
                new SnapSmoothScroller(this.context);
        snapSmoothScroller.slowScroll = this.slowScroll;
        snapSmoothScroller.setTargetPosition(position);
        this.startSmoothScroll(snapSmoothScroller);
        AppHelper.noOp();
    }

    /**
     * An inner, non-static class so it can reach the enclosing manager. It changes how long the
     * scroll takes and where the target settles.
     */
    public final class SnapSmoothScroller extends LinearSmoothScroller {

        private ProductLayoutManager layoutManager;

        boolean slowScroll;

        public SnapSmoothScroller(Context context) {
            super(context);
            layoutManager = ProductLayoutManager.this;
        }

        @Override
        public final PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the enclosing GridLayoutManager, which supplies the direction toward a
            // target that is not laid out yet.
            return layoutManager.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected final int calculateTimeForScrolling(int dx) {

            // With slowScroll the distance is tripled before the base timing, so the scroll lasts
            // as long as one three times as long. For example, 200 px is timed as 600 px.
            if(!slowScroll) {
                return super.calculateTimeForScrolling(dx);
            }
            return super.calculateTimeForScrolling(dx * 3);
        }

        @Override
        public final int calculateDyToMakeVisible(View view, int snapPreference) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            // Only vertical lists are adjusted; otherwise no vertical offset is returned.
            if (!layoutManager.canScrollVertically()) {
                return 0;
            }

            int viewType = layoutManager.getItemViewType(view);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The item edges include its decoration and margins, while start and end are the
            // list's inner bounds after padding.
            final int top = layoutManager.getDecoratedTop(view) - params.topMargin;
            final int bottom = layoutManager.getDecoratedBottom(view) + params.bottomMargin;
            final int start = layoutManager.getPaddingTop();
            final int end = layoutManager.getHeight() - layoutManager.getPaddingBottom();

            int margin;
            // View type 2 only has to clear the action bar; every other type must also clear the
            // sticky tab height.
            if (viewType == 2)
                margin = MarkerData.getActionBarHeight();
            else
                margin = MarkerData.getActionBarHeight() +
                        AppContext.getInstance().getResources().getDimensionPixelSize(R.dimen.sticky_tab_height);

            switch (snapPreference) {
                // Both snap-to-start and snap-to-end put the item's top edge margin pixels below
                // the top padding. Example: with padding 0, top 500, action bar 56 and tab 48, the
                // result is 0 - 500 + 104 = -396, which moves the item's top to 104.
                case SNAP_TO_START:
                    return start - top + margin;
                case SNAP_TO_END:
                    return start - top + margin;
                // No bar offset is used here. An item above the start is pulled down to the start,
                // one past the end is pushed up to the end, and one already inside gets 0.
                case SNAP_TO_ANY:
                    final int dtStart = start - top;
                    if (dtStart > 0) {
                        return dtStart;
                    }
                    final int dtEnd = end - bottom;
                    if (dtEnd < 0) {
                        return dtEnd;
                    }

                    return 0;
                default:
                    throw new IllegalArgumentException("snap preference should be one of the" +
                            " constants defined in SmoothScroller, starting with SNAP_");
            }
        }
    }
}
