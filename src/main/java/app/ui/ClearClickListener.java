/*
 * Click handler that resets a SearchFilterFormView's editing state, price inputs and check boxes
 * through clearFilters.
 */
package app.ui;

import android.view.View;

final class ClearClickListener implements View.OnClickListener
{
	private SearchFilterFormView formView;

	@Override
	public final void onClick(View view)
	{
		SearchFilterFormView.clearFilters(formView);
	}

	ClearClickListener(SearchFilterFormView formView)
	{
		this.formView = formView;
	}
}
