package com.torlanix.data.model.shoppingcart.v4;

/**
 * 購物車_列舉_促銷活動類型.
 *
 */
public enum PromotionTypeDef {

    /**
     * 任選優惠.
     */
    ReachQty,
    /**
     * 滿額折扣.
     */
    TotalPrice,
    /**
     * 滿件折扣.
     */
    TotalQty,
    /**
     * 滿額贈.
     */
    TotalPriceFreeGift
}
