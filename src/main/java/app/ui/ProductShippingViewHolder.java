/*
 * Shows a sale page item row by picking a display mode for SalePageItemView. The mode comes from
 * the item's shipping type name, looked up in SaleProductShippingTypeDef.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.SaleProductShippingTypeDef;

public final class ProductShippingViewHolder extends BaseCartAdapter.ItemViewHolder {

	private SalePageItemView shippingView;

	private CartAdapter.CartItemListener listener;

	@Override
	public final void bind(final CartRow data) {
		SalePageListItem item = (SalePageListItem) data;
		super.bind(item);
		SaleProductShippingTypeDef typeDef = EnumUtils.findEnumByName(item.salePageList.getSaleProductShippingTypeDef(), SaleProductShippingTypeDef.values());
		// Normal and CustomerAppointment share mode 10003, both pre-order kinds use 10005, and
		// CustomMade uses 10006. Other types skip setupData, so the view keeps whatever it last
		// showed.
		switch (typeDef) {
			case Normal:
			case CustomerAppointment:
				shippingView.setupData(item, listener, 10003);
				break;

			case PreOrderWithStartDate:
			case PreOrderWithStartDateAndEndDate:
				shippingView.setupData(item, listener, 10005);
				break;

			case CustomMade:
				shippingView.setupData(item, listener, 10006);
				break;

			default:
				break;
		}
	}

	@SuppressWarnings("ConstantConditions")
	public ProductShippingViewHolder(final View itemView, final CartAdapter.CartItemListener l) {
		super(itemView);
		this.listener = l;
		this.shippingView = (SalePageItemView) itemView.findViewById(R.id.sale_page_view);
	}
}
