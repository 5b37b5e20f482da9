package app.ui;

/**
 * Tells the kinds of promotion apart by their condition and discount type names.
 */
public final class PromotionConditionChecker {

    private PromotionConditionChecker() {
    }

    /**
     * Spend a total price, get money or a rate off.
     */
    public static boolean isTotalPriceCondition(String conditionTypeDef, String discountTypeDef) {
        return ("TotalPrice".equals(conditionTypeDef) || "TotalPriceV2".equals(conditionTypeDef))
                && ("DiscountPrice".equals(discountTypeDef) || "DiscountRate".equals(discountTypeDef));
    }

    /**
     * Buy a total quantity, get money or a rate off.
     */
    public static boolean isTotalQtyCondition(String conditionTypeDef, String discountTypeDef) {
        return ("TotalQty".equals(conditionTypeDef) || "TotalQtyV2".equals(conditionTypeDef))
                && ("DiscountPrice".equals(discountTypeDef) || "DiscountRate".equals(discountTypeDef));
    }
}
