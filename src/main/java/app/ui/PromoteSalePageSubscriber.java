/*
 * Appends a loaded page of promotion items to the presenter's new-item and full lists, then
 * notifies the existing adapter and hides loading. Only items that fall within the first limit
 * positions of the new-item list get an index; later ones get -1.
 */
package app.ui;

import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromoteSalePageList;

import java.util.ArrayList;
import java.util.List;

final class PromoteSalePageSubscriber extends ErrorSubscriber {
    private int limit;
    private PromotionPresenter owner;

    PromoteSalePageSubscriber(PromotionPresenter owner, int max) {
        this.owner = owner;
        this.limit = max;
    }

    @Override
    public final void onNext(Object object) {
        PromoteSalePage salePage = (PromoteSalePage) object;
        List<PromoteSalePageHolder> pending = new ArrayList<>();
        List<PromoteSalePageList> items =  salePage.getData().getSalePageList();

        boolean isAscending = PromotionPresenter.isAscending(this.owner);
        for (PromoteSalePageList item : items) {
            // count is the position this item takes after existing new items and items queued in
            // this call. With limit 5, 3 existing items and 4 incoming, the incoming items get 3,
            // 4, -1 and -1.
            int count = PromotionPresenter.getNewItems(this.owner).size() + pending.size();
            if (count < this.limit) {
                pending.add(new PromoteSalePageHolder(item, isAscending, count));
            } else {
                pending.add(new PromoteSalePageHolder(item, isAscending, -1));
            }
        }

        PromotionPresenter.getNewItems(this.owner).addAll(pending);
        PromotionPresenter.getAllItems(this.owner).addAll(pending);

        // Both lists are filled before the adapter is notified, and the adapter must already be
        // set on the presenter.
        this.owner.adapter.notifyDataSetChanged();
        PromotionPresenter.hideLoading(this.owner);
    }
}
