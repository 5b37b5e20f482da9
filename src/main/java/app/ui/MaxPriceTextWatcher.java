/*
 * Copies every edit of the max price input into the label field of the form's targetState, so the
 * editing state always matches the typed text.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class MaxPriceTextWatcher implements TextWatcher
{
	private SearchFilterFormView priceView;

	@Override
	public final void afterTextChanged(Editable s)
	{

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
	        int after)
	{

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
	        int count)
	{
		// Stores the whole current text, not just the changed range, on every keystroke; an
		// emptied field stores an empty string.
		priceView.targetState.label = String.valueOf(s);
	}

	MaxPriceTextWatcher(SearchFilterFormView priceView)
	{
		this.priceView = priceView;
	}
}
