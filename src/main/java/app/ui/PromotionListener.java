package app.ui;

import com.torlanix.data.model.promotion.v2.PromoteSalePageList;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;

/**
 * Taps in a promotion's page: its rules link, a category row, a sale page's add button, a sale
 * page, or a sale page that could not be loaded.
 */
public interface PromotionListener {
    /**
     * A tap on the rules link passes the whole promotion data.
     */
    void onPromotionClick(PromotionV2Data data);

    void onCategoryClick(ListItemModel item);

    void onItemClick(PromoteSalePageHolder item, int position);

    void onSalePageClick(PromoteSalePageList salePage);

    /**
     * Called when a sale page could not be loaded.
     */
    void onLoadError();
}
