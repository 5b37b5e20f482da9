package app.ui;

import android.support.v7.widget.RecyclerView;

/**
 * Hides the list's tab bar while the list scrolls down and shows it again as it scrolls up.
 */
final class ScrollListener extends RecyclerView.OnScrollListener {
    private HeaderRecyclerView recyclerView;

    ScrollListener(HeaderRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        // A dy of 0, as in a layout pass without scrolling, leaves the tab bar as it is.
        if (dy > 0) {
            recyclerView.tabBar.fadeOut(view.getContext());
        } else if (dy < 0) {
            recyclerView.tabBar.fadeIn(view.getContext());
        }
    }
}
