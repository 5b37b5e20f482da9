package com.torlanix.data.model.ranking;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The HotSaleRanking/GetHotSaleRankingList reply, best sellers first.
 */
public class SaleRanking {

    /**
     * Starts empty. The order of the list is the ranking order.
     */
    @SerializedName("Data")
    public ArrayList<SaleRankingData> data = new ArrayList<>();
}
