/*
 * Click handler for one gift row. It reads the owning GiftListLayout's listener at click time and
 * passes it the gift's SalePageId; if no listener is set, it does nothing.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.salepage.SalePageGift;

final class GiftClickListener implements View.OnClickListener {

  private GiftListLayout giftList;
  private SalePageGift gift;

  GiftClickListener(GiftListLayout giftListLayout, SalePageGift gift) {
    this.giftList = giftListLayout;
    this.gift = gift;
  }

  @Override
  public final void onClick(View v) {
    if (giftList.giftClickListener != null) {
      giftList.giftClickListener.onGiftClick(gift.SalePageId);
    }
  }
}
