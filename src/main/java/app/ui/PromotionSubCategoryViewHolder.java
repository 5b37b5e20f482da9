/*
 * Binds a subcategory row: a title with the sale page count, a text color taken from the item's
 * selection state, and a click listener that reports the item.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.promotion.v2.PromotionCategory;

public final class PromotionSubCategoryViewHolder extends CategoryViewHolder2 {

    private final TextView titleView;
    SelectionAdapter.OnItemSelectListener listener;
    SelectablePromotionCategory item;

    public PromotionSubCategoryViewHolder(View itemView, ItemSelectionListener listener) {
        super(itemView);
	    this.titleView = (TextView) itemView.findViewById(R.id.promotion_subcategory_title);
        this.listener = listener;
    }

    @Override
    public void bind(PromotionCategoryItem data) {
        // data must be a SelectablePromotionCategory, or this cast throws.
        item = (SelectablePromotionCategory) data;
        PromotionCategory category = data.getCategory();
	    titleView.setText(String.format("%s(%d)", category.getTitle(), category.getSalePageCount()));

        // Both colors are set explicitly, so a recycled row never keeps the previous item's color.
        if (data.isSelected()) {
		    AppContext.getAppResources();
		    titleView.setTextColor(0xff4cad4c);
        } else {
		    titleView.setTextColor(0xff000000);
        }
	    itemView.setOnClickListener(new PromotionSubCategoryClickListener(this));
    }
}
