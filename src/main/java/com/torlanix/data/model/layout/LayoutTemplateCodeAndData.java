package com.torlanix.data.model.layout;

import java.util.ArrayList;

/**
 * The items of one home layout template, keyed by the template code.
 */
public final class LayoutTemplateCodeAndData {
    /**
     * Not Parcelable, unlike its items, so it cannot travel in an Intent.
     */
    public String Code;
    public ArrayList<LayoutTemplateData> Data;
}
