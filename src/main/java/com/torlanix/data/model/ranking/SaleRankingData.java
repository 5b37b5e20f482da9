package com.torlanix.data.model.ranking;

/**
 * One sale page of the hot sale ranking. isFav is kept on the device, not sent by the API.
 */
public class SaleRankingData {
    public long HotSaleRanking_SalePageId;
    public String HotSaleRanking_SalePageTitle;
    public String HotSaleRanking_PicUrl;
    public double HotSaleRanking_Price;
    /**
     * transient makes Gson skip this field, so it never comes from the reply.
     */
    public transient boolean isFav;
}
