/*
 * Binds a promotion category row: shows the category title and its sale page count, and sends row
 * taps to the listener passed in at construction.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.promotion.v2.PromotionCategory;

public final class PromotionCategoryViewHolder2 extends BaseBindViewHolder {
    @Override public final void bind(Object model, int headerPosition) {
        // The model must be a ListItemModel wrapping a category; the item is kept so the click
        // listener reports this row's current data.
        this.item = (ListItemModel)model;
        PromotionCategory category = this.item.model.getCategory();
        this.titleView.setText(category.getTitle());
        this.itemView.getContext();
        // The sale page count is boxed and put into the escaped format pattern at its %d.
        this.countView.setText(String.format("\u5171%d\u4ef6\u5546\u54c1", Integer.valueOf(category.getSalePageCount())));
        this.itemView.setOnClickListener(new CategoryClickListener3(this));
    }

    public PromotionCategoryViewHolder2(View view, PromotionListener listener) {
        super(view);
        this.listener = listener;
        this.titleView = ((TextView)this.itemView.findViewById(R.id.title));
        this.countView = ((TextView)this.itemView.findViewById(R.id.count));
    }

    ListItemModel item;
    PromotionListener listener;
    private final TextView titleView;
    private final TextView countView;
}
