/*
 * Binds an UnmetDiscountItem and sets a fixed title. The item carries no text, and any other row
 * type fails the cast.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class UnmetDiscountViewHolder extends BaseCartAdapter.ItemViewHolder {

	private TextView titleText;

	@Override
	public final void bind(final CartRow data) {
		super.bind((UnmetDiscountItem) data);
		titleText.setText("未符合折扣活動");
	}

	@SuppressWarnings("ConstantConditions")
	public UnmetDiscountViewHolder(final View itemView) {
		super(itemView);
		this.titleText = (TextView) itemView.findViewById(R.id.tv_cart_item_title);
	}
}
