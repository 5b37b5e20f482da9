/*
 * Generic RecyclerView view holder base for items of type T. It keeps an optional Context and a
 * ProductRecyclerView set through setFragment. Both bind overloads do nothing here, so subclasses
 * override whichever one their adapter calls.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder2<T> extends RecyclerView.ViewHolder {
    protected ProductRecyclerView fragment;
    protected Context context;

    public BaseViewHolder2(Context context, View view) {
        super(view);
        this.context = context;
    }

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    /**
     * Returns this same holder; the base version reads none of its arguments.
     */
    public BaseViewHolder2 inflate2(ViewGroup parent, int layoutId, Object eventHandle) {
        AppHelper.noOp();

        return this;
    }

    public void bind(Object viewItem, int position) {
        // do nothing
    }

    public void bind(T item) {
        // do nothing
    }

    public void setFragment(ProductRecyclerView fragment) {
        this.fragment = fragment;
    }
}
