/*
 * Row model for the category list, exposing its category and view type plus setters for its
 * expanded and selected state.
 */
package app.ui;

import com.torlanix.data.model.search.SearchShopCategory;

public interface ShopCategoryItem {

    SearchShopCategory getCategory();
    
    void setExpanded(boolean t);

    void setSelected(boolean t);
    
    int getViewType();
}
