/*
 * Pairs an optional delivery type with a temperature type string; the first constructor copies the
 * temperature from the delivery type, the second leaves deliveryType null.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;

public final class DeliveryTypeData {
    DeliveryTypeList deliveryType;
    String temperatureType;

    public DeliveryTypeData(DeliveryTypeList deliveryType) {
        this.deliveryType = deliveryType;
        // deliveryType must be non-null here.
        this.temperatureType = this.deliveryType.getTemperatureTypeDef();
    }

    public DeliveryTypeData(String temperatureType) {
        this.temperatureType = temperatureType;
    }
}
