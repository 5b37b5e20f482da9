/*
 * A plain mutable record of one basket line: the sale page and SKU ids, a quantity, a price, an
 * image url and a property text. Each field has a getter and a setter that store and return the
 * value unchanged.
 */
package com.torlanix.data.model.promotion.basket.item;

/**
 * One SKU in the promotion basket, with what the basket shows of it.
 */
public class BasicBasketSalePageList
{
    private int SalePageId;
    private int SaleProductSKUId;
    /**
     * No bound is checked; setQty stores zero or negative values as given.
     */
    private int Qty;
    /**
     * A boxed Double, so it starts null, unlike the int fields, which start at 0. getPrice can
     * return null, and unboxing that into a double throws a NullPointerException.
     */
    private Double Price;
    private String SalePageImageUrl;
    private String SkuProperty;

    public int getSalePageId()
    {
        return SalePageId;
    }

    public void setSalePageId(int salePageId)
    {
        SalePageId = salePageId;
    }

    public int getSaleProductSKUId()
    {
        return SaleProductSKUId;
    }

    public void setSaleProductSKUId(int saleProductSKUId)
    {
        SaleProductSKUId = saleProductSKUId;
    }

    public int getQty()
    {
        return Qty;
    }

    public void setQty(int qty)
    {
        Qty = qty;
    }

    public Double getPrice()
    {
        return Price;
    }

    public void setPrice(Double price)
    {
        Price = price;
    }

    public String getSalePageImageUrl()
    {
        return SalePageImageUrl;
    }

    public void setSalePageImageUrl(String salePageImageUrl)
    {
        SalePageImageUrl = salePageImageUrl;
    }

    public String getSkuProperty()
    {
        return SkuProperty;
    }

    public void setSkuProperty(String skuProperty)
    {
        SkuProperty = skuProperty;
    }
}
