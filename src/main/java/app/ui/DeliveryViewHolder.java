package app.ui;

import android.view.View;

/**
 * Shows a sale page that no delivery option of the cart can ship, in mode 10007.
 */
public final class DeliveryViewHolder extends BaseCartAdapter.ItemViewHolder {

	private SalePageItemView salePageView;

	private CartAdapter.CartItemListener listener;

	@Override
	public final void bind(final CartRow data) {
		// The row at this position must be a SalePageLabelItem; any other row type throws
		// ClassCastException.
		SalePageLabelItem item = (SalePageLabelItem) data;
		super.bind(item);
		// 10007 selects the undeliverable mode of the item view.
		salePageView.setupData(item, listener, 10007);
	}

	public DeliveryViewHolder(final View itemView, final CartAdapter.CartItemListener l) {
		super(itemView);
		this.listener = l;
		this.salePageView = (SalePageItemView) itemView.findViewById(R.id.sale_page_view);
	}
}
