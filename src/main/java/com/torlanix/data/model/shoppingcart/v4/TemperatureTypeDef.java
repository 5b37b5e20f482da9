package com.torlanix.data.model.shoppingcart.v4;

/**
 * 購物車_列舉_配送溫層.
 *
 */
public enum TemperatureTypeDef {

    /**
     * 未指定.
     */
    None,
    /**
     * 常溫.
     */
    Normal,
    /**
     * 冷藏.
     */
    Refrigerator,
    /**
     * 冷凍.
     */
    Freezer
}
