package app.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page once a scroll down brings the last row into view (not when rows are only
 * laid out, as an ad row may be before the first page has come), and hands every scroll event on
 * to a second listener, which may be null.
 */
public final class VisibilityScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Called on the main thread from onScrolled, at most once per row count.
     */
    public interface OnLoadMoreListener {
        void loadMore();
    }

    private OnLoadMoreListener loadMoreListener;
    private RecyclerView.OnScrollListener delegate;
    /**
     * Row count when the last page was asked for, so one count asks only once; an empty page
     * leaves the count as it was and paging ends there.
     */
    private int requestedCount = -1;

    public VisibilityScrollListener(OnLoadMoreListener loadMoreListener, RecyclerView.OnScrollListener delegate) {
        this.loadMoreListener = loadMoreListener;
        this.delegate = delegate;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (delegate != null) {
            delegate.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The second listener hears every event first, whether or not a page is asked for.
        if (delegate != null) {
            delegate.onScrolled(recyclerView, dx, dy);
        }
        // Only a LinearLayoutManager or a subclass such as GridLayoutManager works; any other
        // manager throws here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        // Example: with 20 rows and row 19 visible, a page is asked for and requestedCount becomes
        // 20; it asks again only once the count has changed, such as to 40 with row 39 visible.
        if (dy > 0 && itemCount > 0 && itemCount != requestedCount
                && layoutManager.findLastVisibleItemPosition() >= itemCount - 1) {
            requestedCount = itemCount;
            loadMoreListener.loadMore();
        }
    }
}
