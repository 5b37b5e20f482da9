package app.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page once the last row of a list has scrolled into view, and passes every
 * scroll on to the delegate, when there is one.
 */
public class VisibilityScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Loads the page after the rows already shown.
     */
    public interface OnLoadMoreListener {
        void loadNextPage();
    }

    private OnLoadMoreListener loadMoreListener;
    private RecyclerView.OnScrollListener delegate;

    /**
     * The row count when the last page was asked for; a page is asked for once per count, so a
     * page that brings no rows ends the loading.
     */
    private int requestedCount = -1;

    public VisibilityScrollListener(OnLoadMoreListener loadMoreListener, RecyclerView.OnScrollListener delegate) {
        this.loadMoreListener = loadMoreListener;
        this.delegate = delegate;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (delegate != null) {
            delegate.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (delegate != null) {
            delegate.onScrolled(recyclerView, dx, dy);
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (dy <= 0 || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int count = layoutManager.getItemCount();
        if (count != requestedCount && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= count - 1) {
            requestedCount = count;
            loadMoreListener.loadNextPage();
        }
    }
}
