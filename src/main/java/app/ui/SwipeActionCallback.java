/*
 * Swipe-to-delete for cart rows: only product shipping, sale page and delivery holders can be
 * swiped, toward the start edge, and no holder can be dragged. While a swipe is drawn, only the
 * content view slides, exposing the delete layer under it. A finished swipe is handed to the
 * adapter's listener, and clearView slides the content back and hides the layer.
 */
package app.ui;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

public final class SwipeActionCallback extends ItemTouchHelper.Callback {
    private CartAdapter handler;
    private View contentView;
    private View deleteView;

    public SwipeActionCallback(CartAdapter cartAdapter) {
        this.handler = cartAdapter;
    }

    @Override public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder
            viewHolder) {
        // Other holder types keep 0 here, which disables swiping for them.
        int swipeFlag = 0;
        if (viewHolder instanceof ProductShippingViewHolder ||
                viewHolder instanceof SalePageViewHolder ||
                viewHolder instanceof DeliveryViewHolder) {
            swipeFlag = ItemTouchHelper.START;
            // Caches this holder's views; onChildDraw and clearView re-read them from the holder
            // they are given.
            contentView = ((BaseCartAdapter.ItemViewHolder) viewHolder).itemView.findViewById(R
                    .id.content_view);
            deleteView = ((BaseCartAdapter.ItemViewHolder) viewHolder).itemView.findViewById(R.id
                    .holder_delete_layout);
        }
        // Drag flags are 0, so onMove is never asked to reorder.
        return makeMovementFlags(0, swipeFlag);
    }

    @Override public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder
            viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override public final void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // No position check or removal happens here; what a swipe does is left entirely to the
        // listener.
        handler.listener.onViewHolderAction(viewHolder);
    }

    @Override public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView
            .ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        contentView = viewHolder.itemView.findViewById(R.id.content_view);
        deleteView = viewHolder.itemView.findViewById(R.id.holder_delete_layout);
        // Passing contentView instead of the whole itemView is what keeps the delete layer still
        // while the content moves by dX.
        getDefaultUIUtil().onDraw(c, recyclerView, contentView, dX, dY, actionState,
                isCurrentlyActive);
        // Throws NullPointerException if this holder has no delete layer, because deleteView
        // is then null.
        deleteView.setVisibility(View.VISIBLE);
    }

    @Override public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder
            viewHolder) {
        contentView = viewHolder.itemView.findViewById(R.id.content_view);
        deleteView = viewHolder.itemView.findViewById(R.id.holder_delete_layout);
        // Resets the content view's translation, so a recycled holder is not left shifted.
        getDefaultUIUtil().clearView(contentView);
        deleteView.setVisibility(View.GONE);
    }

}
