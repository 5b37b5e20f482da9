package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
    protected ProductRecyclerView fragment;
    protected Context context;

    public BaseViewHolder2(Context context, View view) {
        super(view);
        this.context = context;
    }

    /**
     * Returns this holder unchanged without inflating anything.
     */
    public BaseViewHolder2 inflate2(ViewGroup parent, int layoutId, Object eventHandle) {
        AppHelper.noOp();

        return this;
    }

    /**
     * Default does nothing. Subclasses override it to fill their views.
     */
    public void bind(Object viewItem, int position) {
        // do nothing
    }

    public void setFragment(ProductRecyclerView fragment) {
        this.fragment = fragment;
    }
}
