/*
 * List row of type 10015 that carries the whole ShoppingCartData, kept public for direct reads,
 * plus a top margin set by the caller.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;

public final class ShoppingCartDataItem implements CartRow {
    public ShoppingCartData shoppingCartData;
    private int itemType;
    private int topMargin;

    public ShoppingCartDataItem(ShoppingCartData shoppingCartData, int topMargin) {
        this.shoppingCartData = shoppingCartData;
        this.topMargin = topMargin;
        this.itemType = 10015;
    }

    @Override public final int getItemType() {
        return itemType;
    }

    @Override public final int getTopMargin() {
        return topMargin;
    }
}
