package app.ui;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;

/**
 * Passes the selected discount to the fragment together with the flag given at construction.
 */
final class PromotionDiscountCallback
        implements DiscountSelectListener
{
    private boolean flag;
    private PromotionDiscountFragment owner;

    PromotionDiscountCallback(PromotionDiscountFragment paramPromotionDiscountFragment, boolean paramBoolean)
    {
        this.owner = paramPromotionDiscountFragment;
        this.flag = paramBoolean;
    }

    public final void onDiscountSelected(PromotionDiscount paramPromotionDiscount)
    {
        PromotionDiscountFragment.access$6800(this.owner, paramPromotionDiscount, this.flag);
    }
}
