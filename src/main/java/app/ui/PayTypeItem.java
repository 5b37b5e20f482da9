/*
 * Pairs one pay type from the cart data with a selected flag. The flag starts false and controls
 * how the row is drawn.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.DisplayPayTypeList;

public final class PayTypeItem {
  boolean selected = false;
  DisplayPayTypeList displayPayType;

  public PayTypeItem(DisplayPayTypeList payType) {
    displayPayType = payType;
  }
}
