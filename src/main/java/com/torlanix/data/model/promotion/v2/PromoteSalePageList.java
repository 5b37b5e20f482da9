/*
 * Holds the read-only details of one sale page in a promotion: id, title, image URL, price,
 * suggested price and a sold-out flag. It has no setters or annotations, so its values come from
 * mapping that matches these exact field names.
 */
package com.torlanix.data.model.promotion.v2;

public class PromoteSalePageList
{

    private int SalePageId;
    private String Title;
    private String SalePageImageUrl;
    private double Price;
    private double SuggestPrice;
    private boolean IsSoldOut;

    public int getSalePageId()
    {
        return SalePageId;
    }

    public String getTitle()
    {
        return Title;
    }

    public String getSalePageImageUrl()
    {
        return SalePageImageUrl;
    }

    public double getPrice()
    {
        return Price;
    }

    public double getSuggestPrice()
    {
        return SuggestPrice;
    }

    public boolean isIsSoldOut()
    {
        return IsSoldOut;
    }
}
