/*
 * Renders a delivery group row from a DeliveryItem with three texts. The temperature label depends
 * on the delivery's temperature type and its groups' types. The other two show the amount still to
 * spend and the shipping method that earns free shipping. Tapping the container calls onCheckout
 * through SalePageGroupClickListener.
 */
package app.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

public final class SalePageGroupViewHolder extends BaseCartAdapter.ItemViewHolder {

	private TextView temperatureText;

	private TextView priceText;

	private TextView shippingText;

	private LinearLayout container;

	/**
	 * Package-visible so SalePageGroupClickListener can reach it.
	 */
	CartAdapter.CartItemListener listener;

	@Override
	public final void bind(final CartRow data) {
		DeliveryItem item = (DeliveryItem) data;
		super.bind(item);
		// Starts true and turns false once any group is chilled or frozen; with no groups it stays
		// true.
		boolean isSellPageGroupsNormalTemperature = true;
		// 檢查該貨運下的商品溫層
		for (SalePageGroupList group : item.salePageGroups) {
			// A name the lookup cannot match gives null; such groups are skipped.
			TemperatureTypeDef typeDef = EnumUtils.findEnumByName(group.getTemperatureTypeDef(), TemperatureTypeDef.values());
			if (typeDef == null) {
				continue;
			}
			// Normal leaves the flag unchanged.
			switch (typeDef) {
				case Refrigerator:
				case Freezer:
					isSellPageGroupsNormalTemperature = false;
					break;
			}
		}

		// Only a normal-temperature delivery hides its label, and only when it holds chilled or
		// frozen goods. The other two branches always show the label.
		if (TemperatureTypeDef.Normal.name().equals(item.deliveryType.getTemperatureTypeDef())) {
			// 不同溫層不須顯示常溫字樣
			if (!isSellPageGroupsNormalTemperature) {
				// INVISIBLE keeps the label's space, so the row layout does not shift. For
				// example, a Normal delivery with one Normal and one Freezer group hides the
				// label.
				temperatureText.setVisibility(View.INVISIBLE);
			} else {
				temperatureText.setVisibility(View.VISIBLE);
				temperatureText.setText("常溫");
			}
		} else if (TemperatureTypeDef.Refrigerator.name().equals(item.deliveryType.getTemperatureTypeDef())) {
			temperatureText.setVisibility(View.VISIBLE);
			temperatureText.setText("冷藏");
		} else if (TemperatureTypeDef.Freezer.name().equals(item.deliveryType.getTemperatureTypeDef())) {
			temperatureText.setVisibility(View.VISIBLE);
			temperatureText.setText("冷凍");
		}

		String priceDifference = TextUtil.currencySymbol + TextUtil.formatNumber(item.priceDifference);
		// Only the amount gets the coloured span, which is built through SpanBuilder and
		// ColorSpanBuilder and placed after the fixed prefix.
		CharSequence price = TextUtils.concat(
				"再湊",
				new SpanBuilder(
						new ColorSpanBuilder(
								new PlainText(priceDifference),
								Color.parseColor("#ff5353")))
						.build()
		);
		priceText.setText(price);

		// 組合運費條件
		String profileTypeDef = item.deliveryType.getShippingProfileTypeDef();
		// Checks the names in order and takes the first match's label, so "Home" gives
		// ShippingProfileType.Home.label. A null or unknown profile type equals none of them and
		// yields an empty string, so the sentence still renders with nothing highlighted.
		String conditionString = ShippingProfileType.Family.name().equals(profileTypeDef)
				? ShippingProfileType.Family.label
				: ShippingProfileType.SevenEleven.name().equals(profileTypeDef)
				? ShippingProfileType.SevenEleven.label
				: ShippingProfileType.Home.name().equals(profileTypeDef)
				? ShippingProfileType.Home.label
				: ShippingProfileType.LocationPickup.name().equals(profileTypeDef)
				? ShippingProfileType.LocationPickup.label
				: ShippingProfileType.FamilyPickup.name().equals(profileTypeDef)
				? ShippingProfileType.FamilyPickup.label
				: ShippingProfileType.SevenElevenPickup.name().equals(profileTypeDef)
				? ShippingProfileType.SevenElevenPickup.label
				: "";

		CharSequence shipping = TextUtils.concat(
				"享",
				new SpanBuilder(
						new ColorSpanBuilder(
								new PlainText(conditionString),
								Color.parseColor("#ff5353")))
						.build(),
				"免運優惠"
		);
		shippingText.setText(shipping);

		container.setOnClickListener(new SalePageGroupClickListener(this));
	}

	@SuppressWarnings("ConstantConditions")
	public SalePageGroupViewHolder(final View itemView, final CartAdapter.CartItemListener l) {
		super(itemView);
		this.listener = l;
		this.temperatureText = (TextView) itemView.findViewById(R.id.tv_sale_page_group_info_temperature);
		this.priceText = (TextView) itemView.findViewById(R.id.tv_sale_page_group_info_purchase);
		this.shippingText = (TextView) itemView.findViewById(R.id.tv_sale_page_group_info_shipping_tip);
		this.container = (LinearLayout) itemView.findViewById(R.id.ll_sale_page_group_container);
	}
}
