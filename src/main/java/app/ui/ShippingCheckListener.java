/*
 * Keeps the form's targetState.selectedLabels in step with the shipping-type check boxes, using
 * each box's tag as its value.
 */
package app.ui;

import android.widget.CompoundButton;

final class ShippingCheckListener implements CompoundButton.OnCheckedChangeListener
{
	private SearchFilterFormView formView;

	@Override
	public final void onCheckedChanged(CompoundButton view, boolean checked)
	{
		// Tags come from TypeDef in createCheckBox; a box without a tag would throw a
		// NullPointerException here.
		String tag = view.getTag().toString();
		if (checked) {
			formView.targetState.selectedLabels.add(tag);
		} else {
			FilterState state = formView.targetState;
			if (state.selectedLabels.contains(tag)) {
				state.selectedLabels.remove(tag);
			}
		}
	}

	ShippingCheckListener(SearchFilterFormView formView)
	{
		this.formView = formView;
	}
}
