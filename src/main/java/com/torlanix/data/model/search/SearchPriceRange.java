package com.torlanix.data.model.search;

/**
 * The lowest and highest price among search results.
 */
public class SearchPriceRange {
    /**
     * Both are 0 when unset, and nothing here checks that Min is at most Max.
     */
    public double Min;
    public double Max;
}
