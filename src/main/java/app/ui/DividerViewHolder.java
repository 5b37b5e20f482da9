/*
 * Holder for a divider row: the constructor sets a fixed item background color, and bind ignores
 * its item.
 */
package app.ui;

import android.view.View;

public final class DividerViewHolder extends BaseViewHolder {
    @Override
    public final void bind(Object object) {
    }

    public DividerViewHolder(View item) {
        super(item);
        AppContext.getAppResources();
        itemView.setBackgroundColor(0xFF4CAD4C);
    }
}
