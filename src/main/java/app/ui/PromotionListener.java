package app.ui;

/**
 * Taps in a promotion's page: a sale page's add button, a category row, or a free gift.
 */
public interface PromotionListener {
    void onItemClick(SalePageWrapper item, int position);

    void onCategoryClick(ListItemModel item);

    void onCategoryClicked(int salePageId);
}
