/*
 * Receives the loaded promotion detail for PromotionReachQtyFragment and builds its list. If the
 * owner's progressBar is null the result is ignored; otherwise the bar is hidden. Only when the
 * detail has a non-empty target sale page list does it append a header and spacer, the detail row
 * and the target sale pages, then give the list to the adapter, refresh it and report the list
 * view to analytics.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.promotion.PromotionDetail;

/**
 * Populates UI with {@link PromotionDetail}.
 */
final class PromotionLoadSubscriber extends ErrorSubscriber<PromotionDetail> {
    private PromotionReachQtyFragment owner;

    PromotionLoadSubscriber(PromotionReachQtyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onNext(PromotionDetail promotion) {
        if (owner.progressBar != null) {
            owner.progressBar.setVisibility(View.GONE);
            if (promotion != null && promotion.TargetSalePageList != null
                    && promotion.TargetSalePageList.size() != 0) {

                final ReachQtyPromotionItem promotionHeader = new ReachQtyPromotionItem(owner.promotionId, owner.cartData);
                // The header and its spacer are added only when ReachQtyPromotionItem finds a
                // promotion from the owner's id and cart data.
                if (promotionHeader.promotion != null) {
                    owner.items.add(promotionHeader);
                    owner.items.add(new EmptyCartItem());
                }
                owner.items.add(new DetailValueProvider(promotion));
                owner.addTargetSalePages(promotion);
                owner.adapter.items = owner.items;
                owner.adapter.notifyDataSetChanged();
                Analytics.trackListView(owner.getActivity(), promotion.TargetSalePageList);
            }
        }
    }
}
