/*
 * Cart row of type 10004 that shows a sale page read-only. Product fields come from the wrapped
 * SalePageList, the caller sets the top margin, quantity changes are dropped, and there are no
 * gift or promotion lists. It matches SalePageLabelItem except that it has no label.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

import java.util.List;

public final class SalePageSimpleItem implements CartItemModel {
    private int itemType;
    private SalePageList salePageList;
    private int topMargin;

    /**
     * salePageList is not null-checked; every product getter dereferences it, so a null fails on
     * the first read rather than here.
     */
    public SalePageSimpleItem(SalePageList salePageList, int topMargin) {
        this.salePageList = salePageList;
        this.itemType = 10004;
        this.topMargin = topMargin;
    }

    @Override public final int getItemType() {
        return itemType;
    }

    @Override public final int getTopMargin() {
        return topMargin;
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
     * Empty: the wrapped quantity is left unchanged.
     */
    @Override public final void setQuantity(int value) {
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

    /**
     * Null, not an empty list; code that iterates the gifts or promotions of this row must check
     * for null.
     */
    @Override public final List<SalePageGiftList> getGiftList() {
        return null;
    }

    @Override public final List<SalePagePromotionList> getPromotionList() {
        return null;
    }
}
