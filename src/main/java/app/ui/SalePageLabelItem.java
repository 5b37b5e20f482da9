/*
 * Cart row of type 10007 that shows a sale page under a text label, reading every product field
 * straight from the wrapped SalePageList. Unlike SalePageListItem, it carries a top margin chosen
 * by the caller, drops quantity changes and exposes no gift or promotion lists.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

import java.util.List;

public final class SalePageLabelItem implements CartItemModel {
    private SalePageList salePageList;
    private int itemType;
    public String label;
    private int topMargin;

    /**
     * topMargin is returned as given by getTopMargin; no unit conversion happens here.
     */
    public SalePageLabelItem(SalePageList salePageList, String label, int topMargin) {
        this.salePageList = salePageList;
        this.itemType = 10007;
        this.label = label;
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
     * Empty: a quantity set here is dropped, so getQuantity keeps returning the wrapped
     * SalePageList's qty.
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
     * Returns null rather than an empty list, so code that iterates the gifts of this row must
     * check for null.
     */
    @Override public final List<SalePageGiftList> getGiftList() {
        return null;
    }

    /**
     * Also null, with the same rule as the gift list.
     */
    @Override public final List<SalePagePromotionList> getPromotionList() {
        return null;
    }
}
