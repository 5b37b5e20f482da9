package com.torlanix.data.model.shoppingcart.v4;

import com.torlanix.data.model.gson.TorlanixDate;

import java.util.ArrayList;

/**
 * 購物車_配送方式說明.
 * The note of one shipping profile: up to two lines of text, the colour to show them in and when
 * the note stops being shown.
 *
 */
public class ShopShippingDetail {
    public String ShippingProfileTypeDef;
    /**
     * Empty when the key is absent. Nothing here limits how many lines it holds.
     */
    public ArrayList<String> DisplayText = new ArrayList<>();
    public String ColorCode;
    public TorlanixDate DisplayEndDateTime;
}
