/*
 * Binds a SalePageSimpleItem by handing it and the cart listener to the embedded SalePageItemView.
 * The body matches SalePageEntryViewHolder, and any other row type fails the cast.
 */
package app.ui;

import android.view.View;

/**
 * Shows a sold-out sale page item in mode 10004.
 */
public final class SalePageViewHolder extends BaseCartAdapter.ItemViewHolder {

	private SalePageItemView promotionView;

	private CartAdapter.CartItemListener listener;

	@Override
	public final void bind(final CartRow data) {
		SalePageSimpleItem item = (SalePageSimpleItem) data;
		super.bind(item);
		promotionView.setupData(item, listener, 10004);
	}

	@SuppressWarnings("ConstantConditions")
	public SalePageViewHolder(final View itemView, final CartAdapter.CartItemListener l) {
		super(itemView);
		this.listener = l;
		this.promotionView = (SalePageItemView) itemView.findViewById(R.id.sale_page_view);
	}
}
