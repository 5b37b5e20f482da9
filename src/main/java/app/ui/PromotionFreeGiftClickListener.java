/*
 * Reports a tapped free gift's SalePageId to the view's item listener.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.torlanix.data.model.promotion.PromotionDetail;

public final class PromotionFreeGiftClickListener implements AdapterView.OnItemClickListener {
    private PromotionDetail detail;
    private PromotionItemView promoteView;

    public PromotionFreeGiftClickListener(PromotionItemView promoteView, PromotionDetail detail) {
        this.promoteView = promoteView;
        this.detail = detail;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Read at click time, so a listener set later still applies; with none, the tap is
        // dropped. position indexes FreeGifts directly, so rows must follow that list's order.
        if (this.promoteView.promoteItemListener != null) {
            this.promoteView.promoteItemListener.onCategoryClicked(this.detail.PromotionDetail.FreeGifts.get(position).SalePageId);
        }
    }
}
