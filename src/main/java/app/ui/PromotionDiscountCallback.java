package app.ui;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;

/**
 * Passes a selected discount to ComingToEndFragment.handlePromotionDiscount, along with the
 * fragment and a boolean that is fixed when the callback is created.
 */
final class PromotionDiscountCallback
        implements DiscountSelectListener
{
    private boolean flag;
    private ComingToEndFragment owner;

    PromotionDiscountCallback(ComingToEndFragment paramComingToEndFragment, boolean paramBoolean)
    {
        this.owner = paramComingToEndFragment;
        this.flag = paramBoolean;
    }

    /**
     * The same flag is passed on every selection.
     */
    public final void onDiscountSelected(PromotionDiscount paramPromotionDiscount)
    {
        ComingToEndFragment.handlePromotionDiscount(this.owner, paramPromotionDiscount, this.flag);
    }
}
