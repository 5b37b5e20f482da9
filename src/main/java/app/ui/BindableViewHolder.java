/*
 * Base RecyclerView holder whose subclasses fill their row view from one item of type T in bind.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder
{
    public abstract void bind(T item);

    public BindableViewHolder(View itemView)
    {
        super(itemView);
    }
}
