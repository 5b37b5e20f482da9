package com.torlanix.event;

/**
 * Carries the SKU, quantity and SKU name picked for a promotion basket.
 */
public class BasketSkuEvent {
    private int skuId;
    private int qty;
    private String skuName;

    /**
     * Set once here, with no setters, so a posted event cannot change afterwards.
     */
    public BasketSkuEvent(int skuId, int qty, String skuName) {
        this.skuId = skuId;
        this.qty = qty;
        this.skuName = skuName;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getQty() {
        return qty;
    }

    public String getSkuName() {
        return skuName;
    }
}
