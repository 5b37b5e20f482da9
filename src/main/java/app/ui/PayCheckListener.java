/*
 * Keeps the form's targetState.selectedValues in step with the pay-type check boxes, using each
 * box's tag as its value.
 */
package app.ui;

import android.widget.CompoundButton;

final class PayCheckListener implements CompoundButton.OnCheckedChangeListener
{
	private SearchFilterFormView formView;

	@Override
	public final void onCheckedChanged(CompoundButton view, boolean checked)
	{
		// Tags come from TypeDef in createCheckBox; a box without a tag would throw a
		// NullPointerException here.
		String tag = view.getTag().toString();
		if (checked) {
			formView.targetState.selectedValues.add(tag);
		} else {
			FilterState state = formView.targetState;
			if (state.selectedValues.contains(tag)) {
				state.selectedValues.remove(tag);
			}
		}
	}

	PayCheckListener(SearchFilterFormView formView)
	{
		this.formView = formView;
	}
}
