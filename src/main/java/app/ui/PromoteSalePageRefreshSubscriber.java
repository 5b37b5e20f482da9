/*
 * Handles a refreshed promotion sale page. On the success return code it hides loading, wraps each
 * returned item as a holder numbered by its place in the presenter's new-item list, and appends
 * that list to the full list. It then installs a fresh adapter on the recycler view. Any other
 * code shows the response message instead.
 */
package app.ui;

import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromoteSalePageList;

import java.util.List;

final class PromoteSalePageRefreshSubscriber extends ErrorSubscriber {
    final PromotionPresenter owner;

    PromoteSalePageRefreshSubscriber(PromotionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onNext(Object object) {
        PromoteSalePage result = (PromoteSalePage)object;
        if (ApiReturnCode.API0001.toString().equals(result.getReturnCode())) {
            PromotionPresenter.hideLoading(owner);

            List<PromoteSalePageList> items = result.getData().getSalePageList();
            // total is taken before the append, so the pager offset becomes the count of items
            // already present; for example, 20 items before the append gives offset 20.
            int total = PromotionPresenter.getAllItems(owner).size();
            boolean isAscending = PromotionPresenter.isAscending(owner);
            for (PromoteSalePageList item : items) {
                PromotionPresenter.getNewItems(owner).add(new PromoteSalePageHolder(item, isAscending, PromotionPresenter.getNewItems(owner).size()));
            }

            PromotionPresenter.getAllItems(owner).addAll(PromotionPresenter.getNewItems(owner));
            // A new adapter is built on each success instead of notifying the old one, and its
            // selection listener is tied to this subscriber.
            owner.adapter = new PromoteSalePageAdapter();
            owner.adapter.items = PromotionPresenter.getAllItems(owner);
            owner.adapter.listener = new PromotionSelectionListener(this);
            owner.recyclerView.setAdapter(owner.adapter);

            owner.pager.offset = total;
            return;
        }

        PromotionPresenter.showErrorMessage(owner, result.getMessage());
    }
}
