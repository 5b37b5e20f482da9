/*
 * Asks each attached row of the presenter's recycler view whose holder is an ActionCallback to
 * refresh. Only attached children are walked, and the child count is read once before the loop.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class RefreshHolderRunnable implements Runnable {
    private PromotionPresenter owner;

    RefreshHolderRunnable(PromotionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = 0;
        int itemCount = this.owner.recyclerView.getChildCount();
        while (i < itemCount) {
            View child = this.owner.recyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = this.owner.recyclerView.getChildViewHolder(child);
            if (holder instanceof ActionCallback) {
                ((ActionCallback) holder).refresh();
            }
            i++;
        }
    }
}
