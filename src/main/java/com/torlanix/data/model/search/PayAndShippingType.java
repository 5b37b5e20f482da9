package com.torlanix.data.model.search;

/**
 * A pay or shipping type to filter search results by: its code and the text shown for it.
 */
public class PayAndShippingType {
    /**
     * Both strings may be null, since nothing here sets a default.
     */
    public String TypeDef;
    public String TypeDefDesc;
}
