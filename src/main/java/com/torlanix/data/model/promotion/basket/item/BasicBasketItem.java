/*
 * Holds a promotion id, a shop id and a list of SKU lines. The ids have only setters, and lines
 * are added by changing the list that getSalePageList returns.
 */
package com.torlanix.data.model.promotion.basket.item;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotion basket the user fills, as stored on the device.
 */
public class BasicBasketItem
{
    private int PromotionId;
    private int ShopId;
    /**
     * Starts empty and is never replaced. getSalePageList hands out this same list, so additions
     * by callers change this item.
     */
    private List<BasicBasketSalePageList> SalePageList = new ArrayList<>();

    public void setPromotionId(int promotionId)
    {
        PromotionId = promotionId;
    }

    public void setShopId(int shopId)
    {
        ShopId = shopId;
    }

    public List<BasicBasketSalePageList> getSalePageList()
    {
        return SalePageList;
    }
}
