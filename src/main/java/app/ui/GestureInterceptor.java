/*
 * Decides for each touch on the product list whether the list intercepts it: with gestures off it
 * takes every touch, and with gestures on it takes only what the GestureDetector reports through
 * TapListener. TapListener finds the holder whose header lies under the touch y and, once the tap
 * is confirmed, hands that header view to the TouchListener. A double tap sets a flag that blocks
 * the pending confirmed tap; the release of the second tap clears it and is forwarded instead.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Intercepts touches on the product list and forwards taps on sticky headers
 * to the registered listener.
 */
public final class GestureInterceptor extends TouchHelper {

    /**
     * Y of the stuck header's top; findViewHolderAt treats headerOffset plus the header height as
     * that header's bottom edge.
     */
    public int headerOffset;

    private final StickyHeaderCache headerAdapter;
    private TouchListener listener;

    private final GestureDetector gestureDetector;
    /**
     * When false, onInterceptTouchEvent returns true for every event.
     */
    public boolean gesturesEnabled;

    public GestureInterceptor(ProductRecyclerView recyclerView, ProductViewTracker viewTracker) {
        super(recyclerView, viewTracker);
        headerAdapter = viewTracker;
        gestureDetector =
                new GestureDetector(recyclerView.getContext(), new TapListener(recyclerView));
    }

    @Override
    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // if gestures are enabled check to see if there was a tap
        if (gesturesEnabled) {
            // With no listener nothing is fed to the detector. Otherwise the detector passes on
            // what the handlers below return, so a tap-up over a header makes the list intercept.
            return listener != null && gestureDetector.onTouchEvent(motionEvent);
        }
        // otherwise every touch is intercepted
        return true;
    }

    final class TapListener extends GestureDetector.SimpleOnGestureListener {
        private GestureInterceptor owner = GestureInterceptor.this;

        private boolean doubleTapped;
        private final RecyclerView recyclerView;

        public TapListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            findViewHolderAt(event.getY());
            AppHelper.noOp();
            // True only when a header lies under the touch.
            return findViewHolderAt(event.getY()) != null;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            AppHelper.noOp();
            // ignore single confirmed events if we have received a double tap
            if (doubleTapped) return false;

            // get the touched view and forward the event
            final RecyclerView.ViewHolder vh = findViewHolderAt(event.getY());
            // The header view for the found holder comes from the cache and is passed along with
            // the raw event; the listener is expected to be set, because onInterceptTouchEvent
            // only feeds the detector when it is.
            if (vh != null) {
                final View child = owner.headerAdapter.getHeaderView(vh);
                owner.headerAdapter.getSectionId(vh.getPosition());
                owner.listener.onTouch(child, event);
            } else {
                AppHelper.noOp();
            }
            return true;
        }

        /**
         * Scans children from the last one down to index 1 for a section start whose header band,
         * from its top minus the header height up to its top, holds y. For example, top 300 and
         * height 48 match y strictly between 252 and 300. Child 0 is left to the stuck-header
         * checks after the loop.
         */
        private RecyclerView.ViewHolder findViewHolderAt(float y) {
            // check the visible children from the bottom up for a section header under the touch point
            for (int i = recyclerView.getChildCount() - 1; i > 0; i--) {
                View child = recyclerView.getChildAt(i);
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                if (vh != null && owner.headerAdapter.isSectionStart(vh)) {
                    // check if the child is under the touch point
                    if (y < child.getTop() && child.getTop() - owner.headerAdapter.getHeaderHeight(
                            vh) < y) {
                        return vh;
                    }
                }
            }
            View firstChild = recyclerView.getChildAt(0);
            if (firstChild != null) {
                final RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(firstChild);
                // The first child's header counts as shown when the child is at adapter position 0
                // or headers are enabled. It then covers any y below headerOffset plus its height;
                // for example, offset 0 and height 48 take y under 48.
                if (vh != null && (vh.getPosition() == 0 ||
                        owner.headerAdapter.getHeaderEnabled())) {
                    if (y < owner.headerOffset + owner.headerAdapter.getHeaderHeight(vh)) {
                        return vh;
                    }
                    // consider the next child to see if the stuck header is for the
                    // next section
                    if (vh.getItemViewType() == 1) {
                        final View secondChild = recyclerView.getChildAt(1);
                        View child = recyclerView.getChildAt(1);
                        RecyclerView.ViewHolder viewHolder = null;
                        if (child != null) {
                            viewHolder = recyclerView.getChildViewHolder(child);
                        }
                        if (viewHolder != null) {
                            // When the next section's header pushes up, the second child's top
                            // sits above the stuck header's bottom, so a touch above that bottom
                            // belongs to the second child's header.
                            int stuckChildTop = owner.headerOffset +
                                    owner.headerAdapter.getHeaderHeight(viewHolder);
                            if (y < stuckChildTop &&
                                    secondChild.getTop() < stuckChildTop) {
                                return viewHolder;
                            }
                        }
                    }
                }
            }
            return null;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            AppHelper.noOp();
            // Blocks the confirmed single tap that would follow; the flag is cleared on the second
            // tap's up event.
            doubleTapped = true;

            return super.onDoubleTap(event);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            AppHelper.noOp();
            switch (e.getAction()) {
                case MotionEvent.ACTION_UP:
                    doubleTapped = false;
                    // The second tap's release is forwarded as an ordinary tap, so a double tap on
                    // a header yields one forwarded touch.
                    return onSingleTapConfirmed(e);

                default:
                    return super.onDoubleTapEvent(e);
            }
        }
    }

    /**
     * Requests from children to stop interception are ignored, so the rules in
     * onInterceptTouchEvent keep applying.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
        // do nothing
    }

}
