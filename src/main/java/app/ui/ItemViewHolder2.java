/*
 * Base holder that stores the promotion item passed to bind. Subclasses that override bind keep
 * this by calling super.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ItemViewHolder2<T extends PromotionDiscountWrapper> extends RecyclerView.ViewHolder {

    private PromotionDiscountWrapper item;

    public ItemViewHolder2(View itemView) {
        super(itemView);
    }

    public void bind(T item) {
        this.item = item;
    }

}
