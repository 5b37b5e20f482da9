package com.torlanix.data.model.search;

import com.torlanix.data.model.salepage.SalePageShortBySearch;

import java.util.ArrayList;

/**
 * A page of search results: the sale pages, how many match in all, their price range and the
 * relevance score threshold the next page must use.
 */
public class SalePageBySearch {
    /**
     * Starts empty. TotalSize can exceed its size because it counts every match.
     */
    public ArrayList<SalePageShortBySearch> SalePageList = new ArrayList<>();
    public int TotalSize;
    public SearchPriceRange PriceRange;
    public double CurrentScoreThreshold;
}
