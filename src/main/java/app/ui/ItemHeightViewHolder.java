/*
 * Sizes a spacer row: each bind copies the model's height into the item view's layout params and
 * reapplies them, replacing whatever height a recycled view kept.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class ItemHeightViewHolder extends BaseBindViewHolder {
    public ItemHeightViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object data, int position) {
        ItemHeightModel itemHeightModel = (ItemHeightModel) data;

        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.height = itemHeightModel.getHeight();
        itemView.setLayoutParams(lp);
    }
}
