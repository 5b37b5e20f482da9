/*
 * Grid span lookup driven by the view type that the given adapter's productAdapter reports for
 * each position.
 */
package app.ui;

import android.support.v7.widget.GridLayoutManager;

final class ProductSpanSizeLookup3 extends GridLayoutManager.SpanSizeLookup {
	private ProductPlusAdapter adapter;

	ProductSpanSizeLookup3(ProductPlusAdapter promotionActivity) {
		this.adapter = promotionActivity;
	}

	@Override
	public final int getSpanSize(int position) {
		// view type 4 takes one column, everything else spans two
		if (this.adapter.productAdapter.getItemViewType(position) == 4) {
			return 1;
		}
		return 2;
    }
}
