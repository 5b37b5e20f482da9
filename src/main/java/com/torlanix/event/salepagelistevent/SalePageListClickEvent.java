package com.torlanix.event.salepagelistevent;

import android.view.View;

import com.torlanix.data.model.salepage.SalePageShort;

/**
 * Carries the sale page clicked in a list, its picture view and its position.
 */
public class SalePageListClickEvent {
    private SalePageShort salePageShort;
    private View view;
    private int index;

    /**
     * The view is the clicked item's picture. index is the position as the sender counts it.
     */
    public SalePageListClickEvent(SalePageShort salePageShort, View view, int index) {
        this.salePageShort = salePageShort;
        this.view = view;
        this.index = index;
    }

    public SalePageShort getSalePageShort() {
        return salePageShort;
    }

    public int getIndex() {
        return index;
    }
}
