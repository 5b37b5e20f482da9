/*
 * Mutable wrapper that pairs a PromotionCategory with a selected flag. The flag starts false, and
 * both fields are also public, so they can change without going through the setters.
 */
package app.ui;

import com.torlanix.data.model.promotion.v2.PromotionCategory;

public final class SelectablePromotionCategory implements PromotionCategoryItem {

    public PromotionCategory category;
    public boolean selected;
    
    public SelectablePromotionCategory(PromotionCategory category) {
        this.category = category;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final void setSelected(boolean isSelected) {
        this.selected = isSelected;
    }

    @Override
    public final PromotionCategory getCategory() {
        return this.category;
    }

}
