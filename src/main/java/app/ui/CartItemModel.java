package app.ui;

import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

import java.util.List;

/**
 * A cart row that stands for a purchasable sale page, with price, quantity, stock and promotion
 * data.
 */
public interface CartItemModel extends CartRow {
    double getDiscount();

    List<SalePageGiftList> getGiftList();

    String getImageUrl();

    String getName();

    double getPrice();

    List<SalePagePromotionList> getPromotionList();

    int getQuantity();

    /**
     * The only mutator here, so quantity is the one field a row can change in place.
     */
    void setQuantity(int quantity);

    int getSalePageId();

    int getSaleType();

    String getSku();

    int getStatus();

    int getStockQuantity();
}
