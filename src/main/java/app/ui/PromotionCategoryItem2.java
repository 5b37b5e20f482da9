/*
 * Mutable list item that wraps one promotion category with selected and expanded flags. It also
 * holds a selectable wrapper for each direct child category, built once in the constructor.
 */
package app.ui;

import com.torlanix.data.model.promotion.v2.PromotionCategory;

import java.util.ArrayList;

public final class PromotionCategoryItem2 implements PromotionCategoryItem {

	public boolean expanded;
	public boolean selected;
	public PromotionCategory category;
	public ArrayList<SelectablePromotionCategory> children = new ArrayList<SelectablePromotionCategory>();

	public PromotionCategoryItem2(PromotionCategory category) {
		this.category = category;

		// A null child list leaves children empty rather than null. Children added to the category
		// later are not reflected, because the list is copied only here.
		if (category.getChildList() != null) {
			for (PromotionCategory promotionCategory : category.getChildList()) {
				this.children.add(new SelectablePromotionCategory(promotionCategory));
			}
		}
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	@Override
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public PromotionCategory getCategory() {
		return category;
	}
}
