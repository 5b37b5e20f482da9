/*
 * RecyclerView holder base whose subclasses bind one item object of type T to their view.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public abstract void bind(T object);

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
