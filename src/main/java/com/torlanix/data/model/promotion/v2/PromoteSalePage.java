/*
 * Holds a return code, a message and a data object whose only content is a list of sale page
 * entries. All fields are private and are exposed through getters only.
 */
package com.torlanix.data.model.promotion.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * The PromotionV2/GetSalePageList reply: a page of the sale pages in a promotion.
 */
public class PromoteSalePage
{

    private String ReturnCode;
    private PromoteSalePageData Data;
    private String Message;

    public String getReturnCode()
    {
        return ReturnCode;
    }

    public PromoteSalePageData getData()
    {
        return Data;
    }

    public String getMessage()
    {
        return Message;
    }

    public static class PromoteSalePageData
    {

        /**
         * Starts empty, and getSalePageList returns this list itself. getData can still return
         * null, so check it first.
         */
        private List<PromoteSalePageList> SalePageList = new ArrayList<>();

        public List<PromoteSalePageList> getSalePageList()
        {
            return SalePageList;
        }
    }
}
