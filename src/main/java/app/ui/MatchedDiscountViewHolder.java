/*
 * Binds a MatchedDiscountItem by casting it, which fails for any other row type, and sets a fixed
 * title. The item itself carries no text.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class MatchedDiscountViewHolder extends BaseCartAdapter.ItemViewHolder {

	private TextView titleText;

	@Override
	public final void bind(final CartRow data) {
		super.bind((MatchedDiscountItem) data);
		titleText.setText("已符合折扣活動");
	}

	@SuppressWarnings("ConstantConditions")
	public MatchedDiscountViewHolder(final View itemView) {
		super(itemView);
		this.titleText = (TextView) itemView.findViewById(R.id.tv_cart_item_title);
	}
}
