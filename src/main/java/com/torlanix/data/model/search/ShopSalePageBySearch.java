/*
 * Holds the reply's return code and, in Data, one page of search results.
 */
package com.torlanix.data.model.search;

/**
 * The SearchV2/GetShopSalePageBySearch reply.
 */
public class ShopSalePageBySearch {
    public String ReturnCode;
    public SalePageBySearch Data;
}
