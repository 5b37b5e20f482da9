package com.torlanix.data.model.shoppingcart.v4;

import java.util.ArrayList;

/**
 * 購物車_商店配送說明.
 * The Shop/GetShopShippingDetailList reply: the notes shown for each shipping profile.
 *
 */
public class ShopShipping {
    /**
     * Public fields named like the JSON keys, so Gson maps them without annotations.
     */
    public String ReturnCode;
    public ArrayList<ShopShippingDetail> Data = new ArrayList<>();
}
