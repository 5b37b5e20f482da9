package com.torlanix.data.model.shoppingcart.v4;

/**
 * 購物車_列舉_付款方式分析用列舉.
 *
 */
public enum StatisticsTypeDef {

    /**
     * 來店付款.
     */
    StorePay,
    /**
     * 線上刷卡分期.
     */
    CreditCardInstallment,
    /**
     * 線上刷卡.
     */
    CreditCardOnce
}
