/*
 * Click handler that runs the animated toggle on the owner fragment's search-order view, passing
 * null.
 */
package app.ui;

import android.view.View;

final class ReloadOnClickListener implements View.OnClickListener {

	private SalePageListFragment owner;

	ReloadOnClickListener(SalePageListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.searchOrderView.animateToggle(null);
	}
}
