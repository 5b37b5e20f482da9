/*
 * Row model with fixed view type 10013 and a 14 dp top margin; UnmetDiscountViewHolder casts to it
 * when binding.
 */
package app.ui;

import android.util.TypedValue;

public final class UnmetDiscountItem implements CartRow {

	private int viewType;

	public UnmetDiscountItem() {
		this.viewType = 10013;
	}

	@Override
	public final int getItemType() {
		return this.viewType;
	}

	@Override
	public final int getTopMargin() {
		// Rounded to whole pixels, for example 28 px at density 2.0.
		return Math.round(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				14,
				AppContext.getAppResources().getDisplayMetrics()));
	}
}
