/*
 * Holds the parameters of one product search in a private SearchQuery object that starts with
 * defaults and is changed only through this helper's setters. Callers set the shop, keyword, sort,
 * paging and filter values and read them back, with the pay and shipping type lists flattened into
 * comma-separated strings. hasKeyword and hasFilterSetting report whether a keyword or any filter
 * is present. toString prints every value in one line.
 */
package com.torlanix.data.model.search;

import android.text.TextUtils;

import java.util.ArrayList;

import app.ui.SortType;

/**
 * 此類別存取搜尋的特定資料項目
 */
public class SearchQueryHelper {

    /**
     * Assigned once in the constructor, so every accessor reads or writes the same query state.
     */
    private SearchQuery mQuery;

    /*
    * Set and get query
    */
    public SearchQueryHelper() {
        mQuery = new SearchQuery();
    }

    public void setShopId(int shopId) {
        mQuery.shopId = shopId;
    }

    public int getShopId() {
        return mQuery.shopId;
    }

    public void setKeyword(String keyword) {
        mQuery.keyword = keyword;
    }

    public String getKeyword() {
        return mQuery.keyword;
    }

    public void setOrderBy(SortType orderBy) {
        mQuery.orderBy = orderBy;
    }

    public SortType getOrderBy() {
        return mQuery.orderBy;
    }

    public String getOrderByString() {
        // Reads displayName straight from the stored SortType, so it throws NullPointerException
        // if setOrderBy(null) was called.
        return mQuery.orderBy.displayName;
    }

    public void setStartIndex(int startIndex) {
        mQuery.startIndex = startIndex;
    }

    public int getStartIndex() {
        return mQuery.startIndex;
    }

    public void setMaxCount(int maxCount) {
        mQuery.maxCount = maxCount;
    }

    public int getMaxCount() {
        return mQuery.maxCount;
    }

    public boolean getDisplayScore() {
        // No setter exists for this value, so it stays at its default of false.
        return mQuery.displayScore;
    }

    public void setShopCategoryId(String shopCategoryId) {
        mQuery.shopCategoryId = shopCategoryId;
    }

    public String getShopCategoryId() {
        return mQuery.shopCategoryId;
    }

    public void setMinPrice(String minPrice) {
        mQuery.minPrice = minPrice;
    }

    public String getMinPrice() {
        return mQuery.minPrice;
    }

    public void setMaxPrice(String maxPrice) {
        mQuery.maxPrice = maxPrice;
    }

    public String getMaxPrice() {
        return mQuery.maxPrice;
    }

    public void addPayTypeAll(ArrayList<String> list) {
        // Clears before adding, so the call replaces the previous pay types rather than appending
        // to them; an empty list removes all of them.
        mQuery.payType.clear();
        mQuery.payType.addAll(list);
    }

    public String getPayType() {
        // Joins with a comma and a space, so ["A", "B"] gives "A, B"; an empty list gives "".
        return mQuery.payType.isEmpty() ?
                "" :
                TextUtils.join(", ", mQuery.payType);
    }

    public void addShippingTypeAll(ArrayList<String> list) {
        // Like addPayTypeAll, this replaces the previous shipping types instead of appending.
        mQuery.shippingType.clear();
        mQuery.shippingType.addAll(list);
    }

    public String getShippingType() {
        return mQuery.shippingType.isEmpty() ?
                "" :
                TextUtils.join(", ", mQuery.shippingType);
    }

    public void setScoreThreshold(double scoreThreshold) {
        mQuery.scoreThreshold = scoreThreshold;
    }

    public double getScoreThreshold() {
        return mQuery.scoreThreshold;
    }

    public void setIsResearch(boolean isResearch) {
        mQuery.isResearch = isResearch;
    }

    public boolean getIsResearch() {
        return mQuery.isResearch;
    }

    /**
     * Check if keyword != null
     * @return return true when keyword != null.
     */
    public boolean hasKeyword() {
        // Because keyword starts as "", this is true unless setKeyword(null) was called; an empty
        // keyword still counts as present.
        return mQuery.keyword != null;
    }

    /**
     * Check if any of the filter entity has filter setting.
     * Will not check shopId, keyword, orderBy, startIndex, maxCount, displayScore, scoreThreshold, isResearch.
     * @return true if any of the filter has setting.
     */
    public boolean hasFilterSetting() {
        // Expects minPrice, maxPrice and shopCategoryId to be non-null, since it calls isEmpty on
        // them; setting any of them to null makes this throw NullPointerException.
        return !mQuery.minPrice.isEmpty()
                || !mQuery.maxPrice.isEmpty()
                || !mQuery.payType.isEmpty()
                || !mQuery.shippingType.isEmpty()
                || !mQuery.shopCategoryId.isEmpty();
    }

    @Override
    public String toString() {
        // Goes through the getters, so the pay and shipping lists appear in their joined form and
        // an empty list prints nothing after its label.
        String str = "";
        str += "shopId: " + getShopId() + ", ";
        str += "keyword: " + getKeyword() + ", ";
        str += "orderBy: " + getOrderBy() + ", ";
        str += "startIndex: " + getStartIndex() + ", ";
        str += "maxCount: " + getMaxCount() + ", ";
        str += "displayScore: " + getDisplayScore() + ", ";
        str += "shopCategoryId: " + getShopCategoryId() + ", ";
        str += "minPrice: " + getMinPrice() + ", ";
        str += "maxPrice: " + getMaxPrice() + ", ";
        str += "payType: " + getPayType() + ", ";
        str += "shippingType: " + getShippingType() + ", ";
        str += "scoreThreshold: " + getScoreThreshold() + ", ";
        str += "isResearch: " + getIsResearch();
        return str;
    }

    /**
     * A fresh query starts at index 0 with up to 50 results, a score threshold of 0.80, isResearch
     * true and all text filters and lists empty.
     */
    private static class SearchQuery {

        int shopId = 0;
        String keyword = "";
        SortType orderBy = SortType.c;
        int startIndex = 0;
        int maxCount = 50;
        boolean displayScore = false;
        String shopCategoryId = "";
        String minPrice = "";
        String maxPrice = "";
        ArrayList<String> payType = new ArrayList<>();
        ArrayList<String> shippingType = new ArrayList<>();
        double scoreThreshold = 0.80;
        boolean isResearch = true;
    }
}
