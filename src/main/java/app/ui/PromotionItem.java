/*
 * Promotion row that pairs a promotion with the PromotionTypeDef CartGroups assigned while sorting
 * it. It always reports the promotion type code and a zero top margin.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.PromotionList;
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;

public final class PromotionItem implements CartRow {
    final private int itemType;
    public PromotionList promotionList;

    public PromotionTypeDef promotionType;

    public PromotionItem(PromotionList promotionList, PromotionTypeDef promotionType) {
        this.promotionList = promotionList;
        this.itemType = CartAdapter.TYPE_PROMOTION;

        this.promotionType = promotionType;
    }

    final public int getItemType() {
        return this.itemType;
    }

    @Override
    final public int getTopMargin() {
        return 0;
    }
}
