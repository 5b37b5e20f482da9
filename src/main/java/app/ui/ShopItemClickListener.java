/*
 * Click listener that, when the date holder has a listener, reports the brand item's category id
 * and its callback value through onListModeChanged.
 */
package app.ui;

import android.view.View;

final class ShopItemClickListener implements View.OnClickListener {
    private O2OTimeRange.DateTextViewHolder callback;
    private PromotionDetailItem.MoreBrandItem data;

    ShopItemClickListener(PromotionDetailItem.MoreBrandItem data, O2OTimeRange.DateTextViewHolder callback) {
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time; with none set, the click is ignored.
        if (callback.listener != null) {
            callback.listener.onListModeChanged(data.categoryId, data.callback);
        }
    }
}
