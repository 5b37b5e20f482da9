/*
 * Moves a bar along with RecyclerView scrolling and settles it when scrolling stops. onScrolled
 * adds each dy to a running total and passes dy and -scrollRange to the base class's
 * clampTranslation. When the list goes idle, the bar animates back if it is at most half hidden.
 * It animates fully up once the total reaches scrollRange. Otherwise the list scrolls by the bar's
 * visible bottom unless it is already at its end.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public final class HideOnScrollListener extends ScrollHideBase {

    private View bar;
    /**
     * Sum of every dy since construction; nothing in this class resets it.
     */
    private int scrolledDistance = 0;
    private int scrollRange;

    public HideOnScrollListener(LinearLayout checkoutBar, int scrollRange) {
        this.bar = checkoutBar;
        this.scrollRange = scrollRange;
    }

    @Override
    public final int getScrollRange() {
        return this.scrollRange;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.scrolledDistance += dy;
        this.clampTranslation(bar, dy, -this.scrollRange);
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Animation animation = bar.getAnimation();
            if (animation != null) {
                animation.cancel();
            }

            View view = this.bar;
            float visibleBottom = view.getBottom() + view.getTranslationY();
            // When bottom plus translation is 0, the bar's bottom edge sits at the parent's top,
            // and the bar is left as it is.
            if (visibleBottom != 0) {
                // Example: with scrollRange 200, a translationY of -90 gives 90 <= 100, so the bar
                // returns to 0; at -120 the checks below run instead.
                boolean recoveryPosition = Math.abs((int) this.bar.getTranslationY()) <= this.scrollRange / 2;

                if (recoveryPosition) {
                    this.bar.animate().translationY(0).setDuration(300).start();

                    return;
                }

                if (this.scrolledDistance >= scrollRange) {
                    this.bar.animate().translationY(-this.scrollRange).setDuration(300).start();

                    return;
                }

                if (!this.isAtBottom(recyclerView)) {
                    recyclerView.smoothScrollBy(0, (int) visibleBottom);
                }
            }
        }
    }

}
