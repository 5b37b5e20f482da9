/*
 * Main cart row of type 10003 for a sale page. Of the three SalePageList wrappers here, it is the
 * only one whose quantity can be set and whose gift and promotion lists come from the data. Its
 * top margin is fixed at 0.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

import java.util.List;

public final class SalePageListItem implements CartItemModel {
    private int itemType;
    /**
     * Public, and it holds the same object passed to the constructor, so quantity changes made
     * through setQuantity are seen by anything else holding that SalePageList.
     */
    public SalePageList salePageList;

    public SalePageListItem(SalePageList salePageList) {
        this.salePageList = salePageList;
        this.itemType = 10003;
    }

    @Override public final int getItemType() {
        return itemType;
    }

    /**
     * Fixed 0: this row has no top margin of its own.
     */
    @Override public final int getTopMargin() {
        return 0;
    }

    @Override public final String getPicUrl() {
        return salePageList.getPicUrl();
    }

    @Override public final String getSkuPropertyDisplay() {
        return salePageList.getSKUPropertyDisplay();
    }

    @Override public final String getTitle() {
        return salePageList.getTitle();
    }

    @Override public final int getQuantity() {
        return salePageList.getQty();
    }

    /**
     * The only wrapper here that stores a quantity; the value goes straight into the shared
     * SalePageList.
     */
    @Override public final void setQuantity(int value) {
        salePageList.setQty(value);
    }

    @Override public final double getTotalPayment() {
        return salePageList.getTotalPayment();
    }

    @Override public final double getTotalDiscount() {
        return salePageList.getTotalDiscount();
    }

    @Override public final int getQtyLimit() {
        return salePageList.getQtyLimit();
    }

    @Override public final int getSalePageId() {
        return salePageList.getSalePageId();
    }

    @Override public final int getSaleProductSkuId() {
        return salePageList.getSaleProductSKUId();
    }

    @Override public final int getSalePageGroupSeq() {
        return salePageList.getSalePageGroupSeq();
    }

    @Override public final List<SalePageGiftList> getGiftList() {
        return salePageList.getSalePageGiftList();
    }

    @Override public final List<SalePagePromotionList> getPromotionList() {
        return salePageList.getPromotionList();
    }
}
