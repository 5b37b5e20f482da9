/*
 * Row model with fixed view type 10012 and a 14 dp top margin; MatchedDiscountViewHolder casts to
 * it when binding.
 */
package app.ui;

import android.util.TypedValue;

public final class MatchedDiscountItem implements CartRow {

	private int viewType;

	public MatchedDiscountItem() {
		this.viewType = 10012;
	}

	@Override
	public final int getItemType() {
		return this.viewType;
	}

	@Override
	public final int getTopMargin() {
		// Rounded to whole pixels, for example 21 px at density 1.5.
		return Math.round(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				14,
				AppContext.getAppResources().getDisplayMetrics()));
	}
}
