/*
 * Handles a promotion detail result by only appending its target sale pages and refreshing the
 * adapter, when the owner's progress bar exists and the list is non-empty; no header rows are
 * added.
 */
package app.ui;

import com.torlanix.data.model.promotion.PromotionDetail;

final class PromotionSubscriber extends ErrorSubscriber<PromotionDetail> {
    private PromotionReachQtyFragment owner;

    PromotionSubscriber(PromotionReachQtyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onNext(PromotionDetail promotionDetail) {
        if (owner.progressBar != null && promotionDetail != null && promotionDetail.TargetSalePageList != null
                && promotionDetail.TargetSalePageList.size() != 0) {
            owner.addTargetSalePages(promotionDetail);
            owner.adapter.notifyDataSetChanged();
        }
    }
}
