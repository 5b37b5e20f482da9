package com.torlanix.data.model.search;

import java.util.ArrayList;

/**
 * The shop's hot search keywords.
 */
public class ShopHotKeywordList {
    public String ReturnCode;
    /**
     * Unlike the other lists here, Data has no empty default and may be null.
     */
    public ArrayList<String> Data;
}
