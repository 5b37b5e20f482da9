package com.torlanix.event;

import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;

/**
 * Tells the sale page list whether to show its promotion section: it shows when the category has
 * promotions.
 */
public class SalePageToggleEvent {
    private boolean shouldSalePageToggleVisible;

    /**
     * Only a yes or no is kept, not the list. Null and empty both give false; one or more
     * promotions give true.
     */
    public SalePageToggleEvent(ArrayList<Promotion> promotions) {
        this.shouldSalePageToggleVisible = promotions != null && !promotions.isEmpty();
    }

    public boolean getShouldSalePageToggleVisible() {
        return shouldSalePageToggleVisible;
    }
}
