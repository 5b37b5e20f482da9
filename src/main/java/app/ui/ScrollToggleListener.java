/*
 * Scroll listener that hides the back-to-top button while scrolling down and shows it again while
 * scrolling up.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

final class ScrollToggleListener extends RecyclerView.OnScrollListener {
    private ShopIntroductionFragment fragment;
    private ImageView topButton;

    ScrollToggleListener(ShopIntroductionFragment shopFragment, ImageView button) {
        this.fragment = shopFragment;
        this.topButton = button;
    }

    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Moves of 10 pixels or less either way change nothing; for example dy 25 hides the button
        // (8 is View.GONE), while dy -5 leaves it as it is.
        if (dy > 10) {
            // The check skips setVisibility when the button is already gone.
            if (this.topButton.getVisibility() != 8) {
                this.topButton.setVisibility(8);
                return;
            }
        } else if (dy < -10 && this.topButton.getVisibility() != 0) {
            // 0 is View.VISIBLE, and it is set only when dy is below -10.
            this.topButton.setVisibility(0);
        }
    }
}
