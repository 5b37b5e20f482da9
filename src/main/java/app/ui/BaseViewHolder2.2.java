package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Typed holder whose subclasses fill their views from one item in bind.
 */
public abstract class BaseViewHolder2<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);

}
