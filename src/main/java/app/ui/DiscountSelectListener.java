/*
 * Callback interface that receives one chosen PromotionDiscount per call.
 */
package app.ui;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;

public interface DiscountSelectListener {
    void onDiscountSelected(PromotionDiscount discount);
}
