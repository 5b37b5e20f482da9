/*
 * Pairs one shipping option from the cart data with a selected flag. The flag defaults to false
 * and controls how the option's row is drawn.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.DisplayShippingTypeList;

public final class ShippingTypeItem {
  boolean selected;
  DisplayShippingTypeList displayShippingType;

  public ShippingTypeItem(DisplayShippingTypeList list) {
    displayShippingType = list;
  }
}
