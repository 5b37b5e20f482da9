/*
 * Receives the loaded SalePage for a promoted item at a given adapter position. If the page has
 * SKUs, it records the position and opens the sale page screen so a SKU can be chosen. Otherwise
 * it marks the SKU state loaded, puts the first SKU with quantity 1 in the basket, redraws that
 * row and sends an analytics event. A null page or null data is ignored.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePage;

final class SkuSelectSubscriber extends ErrorSubscriber
{
    private int position;
    private PromotionSelectionListener owner;
    private PromoteSalePageHolder item;

    SkuSelectSubscriber(final PromotionSelectionListener owner, final int position, final PromoteSalePageHolder item)
    {
        super();

        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onNext(Object arg)
    {
        SalePage salePage = (SalePage)arg;
        if (salePage != null && salePage.data != null)
        {
            if (salePage.data.HasSKU)
            {
                // Stored on the owner before the sale page opens under the promotion detail
                // action.
                this.owner.parent.owner.selectedPosition = this.position;
                NavigationHelper.startSalePage(this.owner.parent.owner.getActivity(), "com.torlanix.product.PROMOTION_DETAIL", salePage.data);
            }
            else
            {
                this.owner.parent.owner.skuState.loaded = true;
                PromotionPresenter.updateSkuState(owner.parent.owner);

                // Without a SKU choice the first SKU is added directly
                int skuId = salePage.data.SKUPropertySetList.get(0).SaleProductSKUId;

                this.owner.parent.owner.basketView.addSalePage(this.item, owner.parent.owner.promotionId, skuId, 1, "");
                // Only the row at this position is redrawn.
                this.owner.parent.owner.adapter.notifyItemChanged(this.position);

                Analytics.sendEventWithoutLabel(this.owner.parent.owner.getString(R.string.tracker_category_promotion_detail), this.owner.parent.owner.getString(R.string.tracker_action_promotion_add_to_cart));
            }
        }
    }
}
