/*
 * A read-only view of a reply whose nested data holds two title strings. The fields are private
 * and have only getters, so nothing in this code sets them.
 */
package com.torlanix.data.model.promotion.basket;

/**
 * The PromotionV2/Calculate reply: what the basket reaches of its promotion.
 */
public class Basket
{
    /**
     * Null until filled. getData returns it as is, so check it before reading the titles.
     */
    private BasketData Data;

    public BasketData getData()
    {
        return Data;
    }

    public static class BasketData
    {
        private String PromotionDiscountTitle;
        private String PromotionConditionTitle;

        public String getPromotionDiscountTitle()
        {
            return PromotionDiscountTitle;
        }

        public String getPromotionConditionTitle()
        {
            return PromotionConditionTitle;
        }
    }
}
