package com.torlanix.data.model.shopapp;

/**
 * Whether the shop's app is enabled.
 */
public class ShopStatus {
    /**
     * Defaults to false, so an unset value reads as disabled.
     */
    public boolean IsEnable;
}
