/*
 * Handles taps on the four sort-option labels of SearchOrderView. It maps the tapped view id to a
 * SortType and updates the radio selection. It then reports the choice to the ResultListener and
 * runs the dropdown Action.
 */
package app.ui;

import android.view.View;

import app.ui.R;

final class OrderByClickListener implements View.OnClickListener
{
	private SearchOrderView orderView;

	@Override
	public final void onClick(View view)
	{
		// This default is used when the id matches none of the four labels; in that case the
		// selection display is left unchanged.
		SortType sortType = SortType.c;
		switch (view.getId()) {
			case R.id.search_order_by_1_text:
				sortType = SortType.c;
				orderView.selectOptionOne();
				break;
			case R.id.search_order_by_2_text:
				sortType = SortType.n;
				orderView.selectOptionTwo();
				break;
			case R.id.search_order_by_3_text:
				sortType = SortType.h;
				orderView.selectOptionThree();
				break;
			case R.id.search_order_by_4_text:
				sortType = SortType.l;
				orderView.selectOptionFour();
				break;
		}
		if (orderView.submitListener != null) {
			orderView.submitListener.onResult(sortType);
		}
		// This runs after the result is reported, so the listener gets the choice before the
		// dropdown action.
		if (orderView.dropdownView != null) {
			orderView.dropdownView.run();
		}
	}

	OrderByClickListener(SearchOrderView container)
	{
		this.orderView = container;
	}
}
