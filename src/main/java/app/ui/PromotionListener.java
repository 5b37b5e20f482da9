package app.ui;

import com.torlanix.data.model.promotion.v2.PromoteSalePageList;

/**
 * Taps in a promotion's page: a sale page, its add button, a category row, or a free gift.
 */
public interface PromotionListener {
    void onSalePageClick(PromoteSalePageList salePage);

    void onItemClick(SalePageWrapper item, int position);

    void onCategoryClick(ListItemModel item);

    void onCategoryClicked(int salePageId);
}
