package com.torlanix.data.model.theme;

/**
 * One block of the home page theme; disabled blocks are not shown.
 */
public class ShopThemeBlock {
    /**
     * Primitive, so a block without the key reads as false.
     */
    public boolean Enable;
    public ShopThemeComponent Component;
}
