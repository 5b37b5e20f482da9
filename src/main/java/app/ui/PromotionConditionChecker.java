package app.ui;

import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;

/**
 * Sorts promotions by their condition type and discount type, e.g. "TotalPriceV2" with
 * "DiscountRate" is a discount for spending over a total.
 */
public final class PromotionConditionChecker {

    /**
     * Spending over a total price (first or second version) gives money off or a rate.
     */
    public static boolean isTotalPriceCondition(String conditionType, String discountType) {
        // Both checks compare a literal against the argument, so a null type gives false and does
        // not throw.
        return ("TotalPrice".equals(conditionType) || "TotalPriceV2".equals(conditionType))
                && isDiscount(discountType);
    }

    /**
     * Buying over a total quantity (first or second version) gives money off or a rate.
     */
    public static boolean isTotalQtyCondition(String conditionType, String discountType) {
        return ("TotalQty".equals(conditionType) || "TotalQtyV2".equals(conditionType))
                && isDiscount(discountType);
    }

    /**
     * Only DiscountPrice and DiscountRate count. For that reason FreeGift never matches the total
     * price check above.
     */
    private static boolean isDiscount(String discountType) {
        return "DiscountPrice".equals(discountType) || "DiscountRate".equals(discountType);
    }

    /**
     * Keeps, in order, the promotions the app can show: total price and total quantity
     * discounts, fixed-price quantity deals and free gifts for a total price.
     */
    public static ArrayList<Promotion> filterValid(ArrayList<Promotion> promotions) {
        // A null list gives an empty list. Promotions the app cannot show are dropped, and the
        // ones it keeps stay in their original order.
        ArrayList<Promotion> valid = new ArrayList<>();
        if (promotions == null) {
            return valid;
        }
        for (Promotion promotion : promotions) {
            String conditionType = promotion.PromotionConditionType;
            String discountType = promotion.PromotionConditionDiscountType;
            // A free gift needs "TotalPrice" itself. "TotalPriceV2" with "FreeGift" is dropped.
            if (isTotalPriceCondition(conditionType, discountType)
                    || isTotalQtyCondition(conditionType, discountType)
                    || ("ReachQty".equals(conditionType) && "FixedPrice".equals(discountType))
                    || ("TotalPrice".equals(conditionType) && "FreeGift".equals(discountType))) {
                valid.add(promotion);
            }
        }
        return valid;
    }

    /**
     * The page title for a promotion of these types.
     */
    public static String getConditionTitle(String conditionType, String discountType) {
        // The checks run in the same order as filterValid. A pair that filterValid drops gets the
        // general title at the end.
        if (isTotalPriceCondition(conditionType, discountType)) {
            return "滿額優惠";
        } else if (isTotalQtyCondition(conditionType, discountType)) {
            return "滿件優惠";
        } else if ("ReachQty".equals(conditionType) && "FixedPrice".equals(discountType)) {
            return "任選優惠";
        } else if ("TotalPrice".equals(conditionType) && "FreeGift".equals(discountType)) {
            return "滿額贈品";
        }
        return "促銷活動";
    }
}
