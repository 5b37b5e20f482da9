/*
 * Accepts a delivery type only when it is selected, its fee type equals the OverPrice fee type
 * name, and it has not reached the free-fee threshold.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;

import org.apache.commons.collections.Predicate;

final class OverPriceDeliveryFilter implements Predicate {
    private CartGroups owner;

    OverPriceDeliveryFilter(CartGroups builder) {
        owner = builder;
    }

    @Override public final boolean evaluate(Object object) {
        // Any other object type throws ClassCastException.
        DeliveryTypeList deliveryTypeList = (DeliveryTypeList) object;
        boolean isSelected = deliveryTypeList.getIsSelected();
        boolean isTypeMatch = ShippingFeeType.OverPrice.name().equals(deliveryTypeList.getFeeTypeDef());
        boolean isFree = deliveryTypeList.getIsReachFreeFee();
        return isSelected && isTypeMatch && !isFree;
    }
}
