package com.torlanix.data.model.apirequest;

import java.util.ArrayList;

/**
 * The parameters of a recommended sale page list request: the shop, the order (such as "Newest"),
 * the page and the category ids to recommend from.
 */
public class RecommendSalePageListValue {
    public int shopId;
    public String orderby;
    public int startIndex;
    public int maxCount;
    /**
     * Starts empty, not null, so category ids can be added without a check.
     */
    public ArrayList<Integer> cidList = new ArrayList<>();
}
