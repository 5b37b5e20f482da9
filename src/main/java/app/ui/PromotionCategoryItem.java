/*
 * Contract for a promotion category that carries a selected flag, which can be read and set.
 */
package app.ui;

import com.torlanix.data.model.promotion.v2.PromotionCategory;

public interface PromotionCategoryItem {

    boolean isSelected();
    void setSelected(boolean selected);
    PromotionCategory getCategory();
    
}
