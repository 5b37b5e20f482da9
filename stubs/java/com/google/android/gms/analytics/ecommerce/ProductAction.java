// Stand-in for Play services' analytics ProductAction: the e-commerce action of a hit and its fields.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {

    public static final String ACTION_ADD = "add";
    public static final String ACTION_CHECKOUT = "checkout";

    private final Map<String, String> fields = new HashMap<String, String>();

    public ProductAction(String action) {
        fields.put("&pa", action);
    }

    public ProductAction setCheckoutStep(int step) {
        fields.put("&cos", Integer.toString(step));
        return this;
    }

    public ProductAction setCheckoutOptions(String options) {
        fields.put("&col", options);
        return this;
    }

    public ProductAction setProductActionList(String list) {
        fields.put("&pal", list);
        return this;
    }

    public ProductAction setTransactionId(String transactionId) {
        fields.put("&ti", transactionId);
        return this;
    }

    public ProductAction setTransactionAffiliation(String affiliation) {
        fields.put("&ta", affiliation);
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        fields.put("&tr", Double.toString(revenue));
        return this;
    }

    public ProductAction setTransactionShipping(double shipping) {
        fields.put("&ts", Double.toString(shipping));
        return this;
    }

    /** The hit's keys for this action. */
    public Map<String, String> build() {
        return new HashMap<String, String>(fields);
    }
}
