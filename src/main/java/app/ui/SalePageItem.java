package app.ui;

import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

import java.util.List;

/**
 * A cart row that shows one sale page: what it is, how many, its prices and its gifts and
 * promotions.
 */
public interface SalePageItem extends CartRow {
    String getName();

    String getImageUrl();

    String getSku();

    int getQuantity();

    /**
     * Quantity is the only value a cart row lets callers change in place.
     */
    void setQuantity(int value);

    double getDiscount();

    double getPrice();

    int getSalePageId();

    int getStockQuantity();

    int getSaleType();

    int getStatus();

    List<SalePageGiftList> getGiftList();

    List<SalePagePromotionList> getPromotionList();
}
