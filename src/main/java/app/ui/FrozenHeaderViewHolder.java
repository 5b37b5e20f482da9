/*
 * Header for frozen goods. Bind casts the row to FreezerHeaderItem, sets a fixed title and tints
 * the icon with one colour for both states. It looks up the same view ids as
 * RefrigeratedHeaderViewHolder.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class FrozenHeaderViewHolder extends BaseCartAdapter.ItemViewHolder {

	private TextView titleText;

	private ImageView iconView;

	@Override
	public final void bind(final CartRow data) {
		// Any other row type throws ClassCastException here.
		super.bind((FreezerHeaderItem) data);
		titleText.setText("冷凍商品");
		ViewUtils.setButtonColors(iconView, 0xFF23ACD7, 0xFF23ACD7);
	}

	@SuppressWarnings("ConstantConditions")
	public FrozenHeaderViewHolder(final View itemView) {
		super(itemView);
		this.titleText = (TextView) itemView.findViewById(R.id.tv_cart_temperature_info);
		this.iconView = (ImageView) itemView.findViewById(R.id.iv_cart_temperature_info);
	}
}
