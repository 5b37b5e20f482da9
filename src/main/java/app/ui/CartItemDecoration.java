/*
 * Adds vertical spacing between cart rows: each row except the first is pushed down by the top
 * margin of the CartRow at the same adapter position in the fragment's cartItems list.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class CartItemDecoration extends RecyclerView.ItemDecoration {
    private ShoppingCartFragment fragment;

    CartItemDecoration(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }

        int margin = (position == 0) ? 0 : fragment.cartItems.get(parent.getChildAdapterPosition(view)).getTopMargin();
        outRect.set(0, margin, 0, 0);
    }
}
