package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Slides a two-part header with the list: a top view over a bottom view that can hide behind it.
 */
public final class SlidingHeaderScrollListener extends ScrollHideBase {

    // total vertical scroll distance seen by this listener
    private int scrollOffset = 0;

    // the top view, its height and the lowest translation of the bottom view
    private View topView;
    private int topHeight;
    private int topHiddenOffset;

    // the bottom view, its height and the lowest translation of the top view
    private View bottomView;
    private int bottomHeight;
    private int bottomHiddenOffset;

    public SlidingHeaderScrollListener(RelativeLayout topView, int topHeight, LinearLayout bottomView, int bottomHeight) {
        this.topView = topView;
        this.topHeight = topHeight;
        this.bottomView = bottomView;
        this.bottomHeight = bottomHeight;
        // The bottom view can slide up past both heights; for example heights 100 and 50 give
        // -150. The top view stops at -100.
        topHiddenOffset = -(this.bottomHeight+this.topHeight);
        bottomHiddenOffset = -this.topHeight;
    }

    @Override
    public final int getScrollRange() {
        return topHeight+bottomHeight;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The variable names are swapped: currentTop is the bottom view's current bottom edge and
        // currentBottom is the top view's.
        final float currentTop = bottomView.getBottom() + bottomView.getTranslationY();
        final float currentBottom = topView.getBottom() + topView.getTranslationY();

        // When scrolling down, the top view moves only once the bottom view would rise above it.
        if(dy > 0) {
            // scrolling towards the end of the list
            if(currentTop - dy >= currentBottom) {
                // the bottom view stays below the top view: move only the bottom view
                clampTranslation(bottomView, dy, topHiddenOffset);
            } else {
                // move both views
                clampTranslation(bottomView, dy, topHiddenOffset);
                clampTranslation(topView, dy, bottomHiddenOffset);
            }
        } else {
            // scrolling towards the start of the list
            if(topView.getTranslationY() == 0) {
                // the top view is fully shown: move only the bottom view
                clampTranslation(bottomView, dy, topHiddenOffset);
            } else {
                // the top view is partly hidden: move both views
                clampTranslation(bottomView, dy, topHiddenOffset);
                clampTranslation(topView, dy, bottomHiddenOffset);
            }
        }
        // The offset accumulates signed dy and is never reset here.
        scrollOffset += dy;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Pending animations are canceled before snapping so two animations do not fight.
        if(newState == RecyclerView.SCROLL_STATE_IDLE) {
            // check for any current animations and cancel them
            final Animation bottomAnimation = bottomView.getAnimation();
            if(bottomAnimation != null) bottomAnimation.cancel();

            final Animation topAnimation = topView.getAnimation();
            if(topAnimation != null) topAnimation.cancel();

            // snap our views into position when the user stops manually scrolling
            final float currentTop = bottomView.getBottom() + bottomView.getTranslationY();
            final float currentBottom = topView.getBottom() + topView.getTranslationY();
            // No snapping happens when the top view's bottom edge sits at 0.
            if(currentBottom != 0.f) {
                if(topView.getTranslationY() == 0.f) {
                    // the top view is fully shown
                    if(scrollOffset == 0 || Math.abs((int)bottomView.getTranslationY()) <= bottomHeight/2) {
                        // show the bottom view again if we haven't moved
                        // or if it is at most half hidden
                        bottomView.animate().translationY(0).setDuration(300).start();
                    } else if(scrollOffset >= bottomHeight) {
                        // hide the bottom view if we scrolled at least its height
                        bottomView.animate().translationY(-bottomHeight).setDuration(300).start();
                    } else if(!isAtBottom(recyclerView)){
                        // align the bottom view with the top view unless
                        // the end of the list is reached
                        recyclerView.smoothScrollBy(0, (int) (currentTop - currentBottom));
                    }
                } else {
                    // the top view is partly hidden
                    if(Math.abs((int) topView.getTranslationY()) <= topHeight/3) {
                        // show the top view again if it is at most a third hidden
                        topView.animate().translationY(0).setDuration(300).start();
                        bottomView.animate().translationY(-bottomHeight).setDuration(300).start();
                    } else if(scrollOffset >= topHeight+bottomHeight) {
                        // hide both views if we scrolled at least our scroll range
                        topView.animate().translationY(-topHeight).setDuration(300).start();
                        bottomView.animate().translationY(-(topHeight+bottomHeight)).setDuration(300).start();
                    } else if(!isAtBottom(recyclerView)){
                        // otherwise scroll the list unless its end is reached
                        recyclerView.smoothScrollBy(0, (int) (topView.getTranslationY() + bottomHeight));
                    }
                }
            }
        }
    }
}
