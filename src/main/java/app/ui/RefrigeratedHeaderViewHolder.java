/*
 * Header for chilled goods, built like FrozenHeaderViewHolder with the same view ids and icon
 * colour. Bind casts the row to RefrigeratorHeaderItem and sets a fixed title, so any other row
 * type fails the cast.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class RefrigeratedHeaderViewHolder extends BaseCartAdapter.ItemViewHolder {

	private TextView titleText;

	private ImageView iconView;

	@Override
	public final void bind(final CartRow data) {
		super.bind((RefrigeratorHeaderItem) data);
		titleText.setText("冷藏商品");
		ViewUtils.setButtonColors(iconView, 0xFF23ACD7, 0xFF23ACD7);
	}

	@SuppressWarnings("ConstantConditions")
	public RefrigeratedHeaderViewHolder(final View itemView) {
		super(itemView);
		this.titleText = (TextView) itemView.findViewById(R.id.tv_cart_temperature_info);
		this.iconView = (ImageView) itemView.findViewById(R.id.iv_cart_temperature_info);
	}
}
