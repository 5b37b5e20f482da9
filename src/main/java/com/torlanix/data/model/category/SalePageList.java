package com.torlanix.data.model.category;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

/**
 * The sale pages of a shop category: the category's name, how many pages it holds, whether it is
 * hidden (statusdef "Hide"), the list mode it asks for and the promotions that run on it.
 */
public class SalePageList {
    @SerializedName("Name")
    public String name;
    /**
     * Stays 0 when the reply has no Count key.
     */
    @SerializedName("Count")
    public int count;
    @SerializedName("StatusDef")
    public String statusdef;
    @SerializedName("ListMode")
    public String listmode;
    @SerializedName("ParentCategoryId")
    public int parentCategoryId;
    /**
     * Data and PromotionDetailList start empty, but an explicit null in the reply replaces them
     * with null.
     */
    @SerializedName("Data")
    public ArrayList<SalePageShort> data = new ArrayList<>();
    @SerializedName("PromotionDetailList")
    public ArrayList<Promotion> promotionDetailList = new ArrayList<>();
}
