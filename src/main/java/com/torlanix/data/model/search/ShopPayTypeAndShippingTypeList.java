/*
 * Holds the reply's return code and, in Data, the pay and shipping type lists.
 */
package com.torlanix.data.model.search;

/**
 * The SearchV2/GetShopPayTypeAndShippingTypeList reply.
 */
public class ShopPayTypeAndShippingTypeList {
    public String ReturnCode;
    public PayAndShippingList Data;
}
