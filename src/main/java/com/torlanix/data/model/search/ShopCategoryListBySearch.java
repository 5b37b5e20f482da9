package com.torlanix.data.model.search;

/**
 * The reply listing the shop categories that hold search results.
 */
public class ShopCategoryListBySearch {
    /**
     * ReturnCode is kept as text. Data has no default and may be null.
     */
    public String ReturnCode;
    public SearchShopCategoryData Data;
}
