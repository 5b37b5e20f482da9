/*
 * Shows the name of a version 2 promotion. bind casts its model to RateAppItem, so any other model
 * type throws ClassCastException.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.promotion.v2.PromotionV2Data;

public final class PromotionV2Holder extends BaseBindViewHolder {

	private PromotionV2Data data;
	private final TextView nameView;

	public PromotionV2Holder(View itemView) {
		super(itemView);
		nameView = (TextView) itemView.findViewById(R.id.promotionv2_item_name);
	}

	@Override
	public void bind(Object model, int position) {
		RateAppItem item = (RateAppItem) model;
		// The PromotionV2Data is kept in a field and its name is shown.
		data = item.getDetail().getData();
		nameView.setText(data.getName());
	}
}
