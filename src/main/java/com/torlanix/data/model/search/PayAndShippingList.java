package com.torlanix.data.model.search;

import java.util.ArrayList;

/**
 * The pay types and shipping types the shop offers, for the search filter.
 */
public class PayAndShippingList {
    /**
     * Both lists start empty, so a freshly made instance has no null list.
     */
    public ArrayList<PayAndShippingType> PayTypeList = new ArrayList<>();
    public ArrayList<PayAndShippingType> ShippingTypeList = new ArrayList<>();
}
