/*
 * Click listener that, when the row holder has a listener, reports the header item's promotion id
 * and its callback value through onListModeChanged.
 */
package app.ui;

import android.view.View;

final class ActionClickListener2 implements View.OnClickListener {
    private O2OTimeRange.ItemViewHolder callback;
    private PromotionDetailItem.ActivityHeaderItem data;

    ActionClickListener2(PromotionDetailItem.ActivityHeaderItem data, O2OTimeRange.ItemViewHolder callback) {
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, so one set after binding still gets the click; with
        // none set, the click is ignored.
        if (callback.listener != null) {
            callback.listener.onListModeChanged(data.promotionId, data.callback);
        }
    }
}
