/*
 * Maps a JSON reply through Gson annotations. Each field's @SerializedName names its JSON key,
 * such as ReturnCode or PromotionList, and the getters only return what was read. The nested data
 * holds a list of entries and a separate count.
 */
package com.torlanix.data.model.promotion.discount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The PromotionV2/GetList reply: a page of discount campaigns and how many there are in all.
 */
public class PromotionDiscount
{
    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;

    @SerializedName("Data")
    @Expose
    private PromotionDiscountData data;

    @SerializedName("Message")
    @Expose
    private String message;

    public String getReturnCode()
    {
        return returnCode;
    }

    public PromotionDiscountData getData()
    {
        return data;
    }

    public String getMessage()
    {
        return message;
    }

    public static class PromotionDiscountData
    {
        @SerializedName("PromotionList")
        @Expose
        private List<PromotionDiscountList> promotionList = new ArrayList<>();

        @SerializedName("PromotionCount")
        @Expose
        private int promotionCount;

        public List<PromotionDiscountList> getPromotionList()
        {
            return promotionList;
        }

        public int getPromotionCount()
        {
            return promotionCount;
        }
    }
}
