/*
 * Click handler for a delivery group row that calls the holder's listener onCheckout, reading the
 * listener at click time.
 */
package app.ui;

import android.view.View;

final class SalePageGroupClickListener implements View.OnClickListener {

	private SalePageGroupViewHolder holder;

	SalePageGroupClickListener(final SalePageGroupViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(final View v) {
		holder.listener.onCheckout();
	}
}
