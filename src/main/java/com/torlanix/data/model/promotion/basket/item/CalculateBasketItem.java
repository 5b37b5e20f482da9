package com.torlanix.data.model.promotion.basket.item;

import java.util.ArrayList;
import java.util.List;

/**
 * The part of the stored basket that PromotionV2/Calculate takes: the promotion, the shop and each
 * SKU with its quantity.
 */
public class CalculateBasketItem
{
    private int PromotionId;
    private int ShopId;
    private List<CalculateBasketSalePageList> SalePageList = new ArrayList<>();

    /**
     * No accessors are declared; a new entry holds 0 for both ids and the quantity.
     */
    public static class CalculateBasketSalePageList
    {
        private int SalePageId;
        private int SaleProductSKUId;
        private int Qty;
    }
}
