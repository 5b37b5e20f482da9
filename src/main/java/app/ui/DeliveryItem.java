/*
 * Cart row for one delivery type. It carries the overPrice minus the matching temperature total
 * computed in CartGroups, the cart's sale page groups and a top margin.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;

import java.util.List;

public final class DeliveryItem implements CartRow {
    final private int itemType;
    public DeliveryTypeList deliveryType;
    public double priceDifference;
    public List<SalePageGroupList> salePageGroups;
    private int topMargin;

    public DeliveryItem(DeliveryTypeList deliveryType, double priceDifference, List<SalePageGroupList> group, int topMargin) {
        this.deliveryType = deliveryType;
        // It reports the free-gift-list type code, so CartAdapter builds it with the group view
        // holder and the delivery layout.
        this.itemType = CartAdapter.TYPE_FREE_GIFT_LIST;
        this.priceDifference = priceDifference;
        this.salePageGroups = group;

        this.topMargin = topMargin;
    }

    final public int getItemType() {
        return this.itemType;
    }

    @Override
    final public int getTopMargin() {
        return this.topMargin;
    }
}
