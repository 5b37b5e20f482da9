/*
 * Abstract RecyclerView holder whose subclasses fill their item view from one value of type T and
 * an int.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseBindViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseBindViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T t, int i);
}
