package app.ui;

import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

import java.util.List;

/**
 * A cart row that stands for a purchasable sale page, with price, quantity, limit and promotion
 * data.
 */
public interface CartItemModel extends CartRow {
    double getTotalPayment();

    List<SalePageGiftList> getGiftList();

    String getSkuPropertyDisplay();

    String getPicUrl();

    double getTotalDiscount();

    List<SalePagePromotionList> getPromotionList();

    int getQuantity();

    /**
     * The only mutator here, so quantity is the one field a row can change in place.
     */
    void setQuantity(int quantity);

    int getQtyLimit();

    int getSaleProductSkuId();

    String getTitle();

    int getSalePageGroupSeq();

    int getSalePageId();
}
