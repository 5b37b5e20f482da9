/*
 * Item decoration that draws section headers from a StickyHeaderCache over a RecyclerView.
 * drawMode chooses whether headers are painted beneath or over the items. headerOnTop decides
 * whether item offsets leave room for the headers. The inner observer forwards adapter changes to
 * the cache so its cached headers follow the data.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class StickyHeaderDecoration
extends RecyclerView.ItemDecoration {
    /**
     * When true, getItemOffsets reserves no space and headers are drawn across the content.
     */
    private boolean headerOnTop;
    private int drawMode;
    private final StickyHeaderCache adapter;
    private final HeaderDataObserver dataObserver;

    public StickyHeaderDecoration(StickyHeaderCache stickyHeaderCache, boolean headerOnTop, int drawMode) {
        this.headerOnTop = headerOnTop;
        this.drawMode = drawMode;
        this.adapter = stickyHeaderCache;
        this.dataObserver = new HeaderDataObserver();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Draws from onDraw only when drawMode equals SearchFlags.FLAG_TWO, and from onDrawOver
        // only when it equals FLAG_ONE; any other value draws nothing.
        if (this.drawMode != SearchFlags.FLAG_TWO) return;
        this.drawHeaders(canvas, recyclerView);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        if (this.drawMode != SearchFlags.FLAG_ONE) return;
        this.drawHeaders(canvas, recyclerView);
    }

    // Walks the children bottom-up so a header is pushed up by the header drawn below it
    private void drawHeaders(Canvas canvas, RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        Float previousTop = null;
        for (int index = childCount - 1; index >= 0; --index) {
            View child = recyclerView.getChildAt(index);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)child.getLayoutParams();
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
            // Children that are being removed or have invalid layout are skipped and do not update
            // previousTop.
            if (layoutParams.isItemRemoved() || layoutParams.isViewInvalid()) continue;
            float translationY = ViewCompat.getTranslationY(child);
            // A header is drawn for the first visible child when headers are enabled, which is the
            // sticky one, or for any child that starts a section.
            if (!(index == 0 && this.adapter.getHeaderEnabled() || this.adapter.isSectionStart(viewHolder))) continue;
            View header = this.adapter.getHeaderView(viewHolder);
            if (header.getVisibility() != 0) continue;
            int headerHeight = this.adapter.getHeaderHeight(viewHolder);
            // With headers enabled, a child scrolled above the top edge has its header pinned at
            // 0; the child's translationY is added either way.
            float top = (this.adapter.getHeaderEnabled() && layoutManager.getDecoratedTop(child) < 0 ? 0.0f : (float)layoutManager.getDecoratedTop(child)) + translationY;
            // Push-up example: the header below starts at 40 and this one is 50 tall at top 0.
            // Since 40 < 0 + 50, top becomes 40 - 50 = -10, so the pinned header slides off as the
            // next one arrives.
            if (this.adapter.getHeaderEnabled() && previousTop != null && previousTop.floatValue() < top + (float)headerHeight) {
                top = previousTop.floatValue() - (float)headerHeight;
            }
            canvas.save();
            canvas.translate(0.0f, top);
            header.draw(canvas);
            canvas.restore();
            previousTop = Float.valueOf(top);
        }
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        // For a removed item, the section start is looked up through the id-based check instead of
        // the position-based one.
        boolean bl = layoutParams.isItemRemoved() ? this.adapter.isSectionStartById(viewHolder) : this.adapter.isSectionStart(viewHolder);
        if (this.headerOnTop) {
            rect.set(0, 0, 0, 0);
            return;
        }
        if (!bl) {
            rect.set(0, 0, 0, 0);
            return;
        }
        // Only section-start items get a top inset, equal to their header's height, which leaves a
        // gap for the header.
        rect.set(0, this.adapter.getHeaderHeight(viewHolder), 0, 0);
    }

    /**
     * Relays each kind of adapter change to the matching cache method.
     */
    final class HeaderDataObserver
    extends RecyclerView.AdapterDataObserver {
        private StickyHeaderDecoration outer;

        public HeaderDataObserver() {
            this.outer = StickyHeaderDecoration.this;
        }

        @Override
        public final void onChanged() {
            this.outer.adapter.clearCache();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            this.outer.adapter.onItemsRemoved(positionStart, itemCount);
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            this.outer.adapter.onItemsInserted(positionStart, itemCount);
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            this.outer.adapter.onItemsMoved(fromPosition, toPosition);
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            this.outer.adapter.onItemsUpdated(positionStart, itemCount);
        }
    }

}
