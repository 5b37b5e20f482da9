package com.torlanix.data.model.shoppingcart.v4;

/**
 * 購物車_列舉_商品出貨方式.
 *
 */
public enum SaleProductShippingTypeDef {

    /**
     * 一般出貨.
     */
    Normal,
    /**
     * 預購, 指定出貨日.
     */
    PreOrderWithStartDate,
    /**
     * 訂製, 付款後等待天數出貨.
     */
    CustomMade,
    /**
     * 與顧客約定出貨.
     */
    CustomerAppointment,
    /**
     * 預購, 指定出貨期間.
     */
    PreOrderWithStartDateAndEndDate
}
