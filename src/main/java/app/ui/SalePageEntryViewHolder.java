/*
 * Passes a SalePageSimpleItem and the cart listener to the embedded SalePageItemView in mode
 * 10004, the same mode SalePageViewHolder uses. The cast rejects any other row type.
 */
package app.ui;

import android.view.View;

public final class SalePageEntryViewHolder extends BaseCartAdapter.ItemViewHolder {

	private CartAdapter.CartItemListener listener;

	private SalePageItemView salePageView;

	@Override
	public final void bind(final CartRow data) {
		SalePageSimpleItem item = (SalePageSimpleItem) data;
		super.bind(item);
		salePageView.setupData(item, listener, 10004);
	}

	@SuppressWarnings("ConstantConditions")
	public SalePageEntryViewHolder(final View itemView, final CartAdapter.CartItemListener l) {
		super(itemView);
		this.listener = l;
		this.salePageView = (SalePageItemView) itemView.findViewById(R.id.sale_page_view);
	}
}
