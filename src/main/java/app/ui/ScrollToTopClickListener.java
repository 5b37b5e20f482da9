/*
 * Click handler that smooth-scrolls the fragment's RecyclerView back to position 0.
 */
package app.ui;

import android.view.View;

final class ScrollToTopClickListener implements View.OnClickListener {
    private ShopIntroductionFragment fragment;

    ScrollToTopClickListener(ShopIntroductionFragment shopFragment) {
        this.fragment = shopFragment;
    }

    public final void onClick(View v) {
        // A smooth scroll animates through the items in between instead of jumping.
        fragment.recyclerView.smoothScrollToPosition(0);
    }
}
