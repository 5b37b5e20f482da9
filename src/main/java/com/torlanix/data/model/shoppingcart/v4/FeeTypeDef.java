package com.torlanix.data.model.shoppingcart.v4;

/**
 * 購物車_列舉_運費計算方式.
 *
 */
public enum FeeTypeDef {

    /**
     * 固定運費.
     */
    Fixed,
    /**
     * 免運費.
     */
    Free,
    /**
     * 滿額免運.
     */
    OverPrice
}
