/*
 * List row holder whose bind ignores its model and position, so the inflated view is shown
 * unchanged.
 */
package app.ui;

import android.view.View;

public final class EmptyViewHolder2 extends BaseBindViewHolder {
    @Override public final void bind(Object model, int headerPosition) {}

    public EmptyViewHolder2(View view) {
        super(view);
    }
}
