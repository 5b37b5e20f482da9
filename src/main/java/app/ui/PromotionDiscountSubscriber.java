/*
 * Receives each emitted item, casts it to PromotionDiscount and passes it to the discount listener
 * if one is set.
 */
package app.ui;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;

final class PromotionDiscountSubscriber extends ErrorSubscriber
{
    private DiscountSelectListener callback;

    private BaseMenuFragment fragment;

    PromotionDiscountSubscriber(BaseMenuFragment f, DiscountSelectListener l)
    {
        fragment = f;
        callback = l;
    }

    @Override
    public final void onNext(Object item)
    {
        // Any item that is not a PromotionDiscount throws a ClassCastException here.
        PromotionDiscount d = (PromotionDiscount) item;

        if (this.callback != null)
        {
            this.callback.onDiscountSelected(d);
        }
    }
}
