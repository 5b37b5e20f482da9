/*
 * Draws sticky section headers for a RecyclerView and reserves room above the first item of each
 * section. During layout, getItemOffsets asks the header cache whether a child starts a section
 * and, if so, adds a top inset equal to its header height. At draw time the visible children are
 * walked bottom to top, and headers are painted either above the items or beneath them. Section
 * flags, header views and heights all come from the StickyHeaderCache. The inner observer keeps
 * that cache in step with adapter changes once it is registered on the adapter.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ProductRecyclerAdapterBuilder extends StickyHeaderDecoration {
    /**
     * Has to be registered on the adapter so that the header cache is updated on data changes; the
     * helper's build does this.
     */
    final StickyDataObserver observer;

    private final StickyHeaderCache headerProvider;
    /**
     * Lowest top position, in pixels, at which a sticky header is drawn.
     */
    private int topOffset;
    private boolean overlay;
    private int drawMode2;

    public ProductRecyclerAdapterBuilder(StickyHeaderCache headerProvider, boolean overlay, int drawMode, int topOffset) {
        super(headerProvider, overlay, drawMode);
        this.overlay = overlay;
        this.drawMode2 = drawMode;
        this.headerProvider = headerProvider;
        this.observer = new StickyDataObserver();
        this.topOffset = topOffset;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);

        // A removed item is looked up by its stable id, because its old position no longer maps
        // into the post-layout list.
        boolean sectionStart = layoutParams.isItemRemoved() ? headerProvider.isSectionStartById(viewHolder) : headerProvider.isSectionStart(viewHolder);
        // In overlay mode headers are painted over the items, so no space is reserved.
        if (!this.overlay && sectionStart) {
            outRect.set(0, headerProvider.getHeaderHeight(viewHolder), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // drawMode picks onDrawOver (headers above items) or onDraw (headers beneath items); any
        // other value draws nothing.
        if (this.drawMode2 == SearchFlags.FLAG_ONE) {
            drawHeaders(canvas, parent);
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (this.drawMode2 == SearchFlags.FLAG_TWO) {
            drawHeaders(canvas, parent);
        }
    }

    private void drawHeaders(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        Float lastY = null;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Walk from the bottom child upwards so each header knows where the next one below starts
        for (int childIdx = childCount - 1; childIdx >= 0; childIdx--) {
            View child = parent.getChildAt(childIdx);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            if (params.isItemRemoved() || params.isViewInvalid()) continue;
            float translationY = ViewCompat.getTranslationY(child);
            // Parsed as (first child and sticky) or section start. When sticky, the topmost
            // visible child gets a header even in mid-section, so the current section's header
            // stays pinned.
            if (childIdx == 0 && headerProvider.getHeaderEnabled() || headerProvider.isSectionStart(holder)) {
                View header = this.headerProvider.getHeaderView(holder);
                if (header.getVisibility() == View.VISIBLE) {
                    int headerHeight = this.headerProvider.getHeaderHeight(holder);
                    float headerTop = getHeaderTop(child, layoutManager) + translationY;
                    // Push the sticky header up when the following header reaches it
                    if (headerProvider.getHeaderEnabled() && lastY != null && lastY < headerHeight + headerTop) {
                        // Example: with headerHeight 40, headerTop 0 and the next header's top
                        // lastY 25, the pinned header is drawn at -15 and appears to slide out.
                        headerTop = lastY - headerHeight;
                    }
                    canvas.save();
                    canvas.translate(0, headerTop);
                    header.draw(canvas);
                    canvas.restore();

                    // Remembered so that the header of the child above can be pushed up by this
                    // one.
                    lastY = headerTop;
                }
            }
        }
    }

    private float getHeaderTop(View view, RecyclerView.LayoutManager layoutManager) {
        // When sticky, a header that has scrolled above topOffset is clamped to it; for example,
        // topOffset 10 and decorated top -30 give 10.
        if (headerProvider.getHeaderEnabled() && layoutManager.getDecoratedTop(view) < topOffset + 0) {
            return topOffset + 0;
        }

        return layoutManager.getDecoratedTop(view);
    }

    /**
     * Forwards adapter notifications to the header cache, so cached flags and views match the new
     * data.
     */
    final class StickyDataObserver extends RecyclerView.AdapterDataObserver {
        private ProductRecyclerAdapterBuilder owner;

        public StickyDataObserver() {
            owner = ProductRecyclerAdapterBuilder.this;
        }

        @Override
        public final void onChanged() {
            // A full data change drops all cached section data.
            owner.headerProvider.clearCache();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            owner.headerProvider.onItemsRemoved(positionStart, itemCount);
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            owner.headerProvider.onItemsInserted(positionStart, itemCount);
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            owner.headerProvider.onItemsMoved(fromPosition, toPosition);
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            owner.headerProvider.onItemsUpdated(positionStart, itemCount);
        }
    }
}
