/*
 * Binds a top-level promotion category row: an expand icon for categories with children, a title
 * with the sale page count, and a click listener that reads the bound item. The count badge is set
 * up in the constructor but left hidden.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.promotion.v2.PromotionCategory;

public final class PromotionCategoryViewHolder extends CategoryViewHolder2 {

    private final ImageView checkIcon;
    private final TextView titleView;
    private final TextView badgeView;
    SelectionAdapter.OnCategoryActionListener listener;
    PromotionCategoryItem2 item;

    public PromotionCategoryViewHolder(View itemView, ListItemCallbacks callback) {
        super(itemView);
	    this.checkIcon = (ImageView) itemView.findViewById(R.id.promotion_category_expand_icon);
	    this.titleView = (TextView) itemView.findViewById(R.id.promotion_category_title);
	    this.badgeView = (TextView) itemView.findViewById(R.id.promotion_category_item_count);
	    GradientDrawable bg = (GradientDrawable) itemView.getResources()
                .getDrawable(R.drawable.promotion_category_item_count);
        bg.setColor(0xffa9a9a9);
	    badgeView.setBackgroundDrawable(bg);
	    badgeView.setVisibility(View.GONE);
	    // The ListItemCallbacks is stored as the OnCategoryActionListener that click handling
	    // calls.
	    this.listener = callback;
    }

    @Override
    public void bind(PromotionCategoryItem data) {
        // data must be a PromotionCategoryItem2, or this cast throws ClassCastException.
        item = (PromotionCategoryItem2) data;
        PromotionCategory category = item.category;

	    if (category.getChildList() != null && category.getChildList().size() > 0) {
		    checkIcon.setVisibility(View.VISIBLE);
            if (item.expanded) {
                checkIcon.setSelected(true);
            } else {
                checkIcon.setSelected(false);
            }
        } else {
		    // INVISIBLE keeps the icon's space, so leaf titles stay in the same horizontal
		    // position as expandable ones.
		    checkIcon.setVisibility(View.INVISIBLE);
        }

	    AppContext.getAppResources();
	    ViewUtils.setSelectedTextColor(titleView, 0xff176f17, 0xff000000);

        // An expanded parent is styled like a selected one, with selected state plus fake bold.
        if (item.selected || item.expanded) {
		    titleView.setSelected(true);
		    titleView.getPaint().setFakeBoldText(true);
        } else {
		    titleView.setSelected(false);
		    titleView.getPaint().setFakeBoldText(false);
        }
	    // For a title of "Shoes" and 12 sale pages, the text is "Shoes(12)".
	    titleView.setText(String.format("%s(%d)", category.getTitle(),
                category.getSalePageCount()));

	    itemView.setOnClickListener(new PromotionCategoryClickListener(this));
    }
}
