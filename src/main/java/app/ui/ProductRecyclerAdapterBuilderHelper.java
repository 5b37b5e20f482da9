/*
 * Gathers the pieces needed for sticky headers through chained setters, then assembles them in
 * build. build creates the decoration and registers its observer on the adapter. It adds the touch
 * helper to the RecyclerView only when a touch listener was supplied. The adapter and header
 * provider must be set before build, and with a touch listener the touch helper and RecyclerView
 * must be set too.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

public final class ProductRecyclerAdapterBuilderHelper {
    private StickyHeaderCache headerProvider;
    private StickyHeaderProvider headerSource;
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    private TouchListener touchListener;
    private TouchHelper touchHelper;
    private boolean overlay;
    private int topOffset;

    /**
     * By default headers are drawn over the items.
     */
    private int drawMode = SearchFlags.FLAG_ONE;
    private boolean enabled = true;

    public ProductRecyclerAdapterBuilderHelper() {
    }

    public final ProductRecyclerAdapterBuilderHelper setTouchCallback(ChildClickTouchListener touchCallback) {
        this.touchListener = touchCallback;
        return this;
    }

    public final ProductRecyclerAdapterBuilderHelper setAdapter(SalePageAdapter2 adapter) {
        this.adapter = adapter;
        return this;
    }

    public final ProductRecyclerAdapterBuilderHelper setHeaderSource(StickyHeaderProvider headerSource, boolean overlay) {
        this.headerSource = headerSource;
        this.overlay = false;
        return this;
    }

    public final ProductRecyclerAdapterBuilderHelper setRecyclerView(ProductRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public final ProductRecyclerAdapterBuilderHelper setHeaderProvider(ProductViewTracker headerProvider) {
        this.headerProvider = headerProvider;
        return this;
    }

    public final ProductRecyclerAdapterBuilderHelper setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        return this;
    }

    public final ProductRecyclerAdapterBuilderHelper setTouchHelper(GestureInterceptor touchHelper) {
        this.touchHelper = touchHelper;
        return this;
    }

    public final ProductRecyclerAdapterBuilder build() {
        // The returned decoration is not attached to the RecyclerView here; the caller adds it.
        ProductRecyclerAdapterBuilder stickyDecorator = new ProductRecyclerAdapterBuilder(headerProvider, overlay, drawMode, topOffset);
        adapter.registerAdapterDataObserver(stickyDecorator.observer);
        if (touchListener != null) {
            touchHelper.setListener(touchListener);
            recyclerView.addOnItemTouchListener(touchHelper);
        }
        return stickyDecorator;
    }
}
