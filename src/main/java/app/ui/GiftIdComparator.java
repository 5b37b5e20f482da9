/*
 * Orders SalePageGift objects by SalePageId, highest first: comparing gift 3 with gift 7 returns
 * 1, so gift 7 sorts ahead, and equal ids return 0. Any argument that is not a SalePageGift fails
 * the cast.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageGift;

import java.util.Comparator;

final class GiftIdComparator implements Comparator {

  private GiftListLayout mGiftList;

  GiftIdComparator(GiftListLayout giftListLayout) {
    mGiftList = giftListLayout;
  }

  @Override
  public final int compare(Object lhs, Object rhs) {
    SalePageGift leftGift = (SalePageGift) lhs;
    SalePageGift rightGift = (SalePageGift) rhs;
    if (leftGift.SalePageId > rightGift.SalePageId) {
      return -1;
    } else if (leftGift.SalePageId < rightGift.SalePageId) {
      return 1;
    } else {
      return 0;
    }
  }
}
