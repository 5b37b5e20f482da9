/*
 * RecyclerView holder base whose subclasses fill their views from one Item and its adapter
 * position on each bind call.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ItemViewHolder<T extends Item> extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item, int position);
}
