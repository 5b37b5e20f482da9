/*
 * OK-button handler. It copies the panel's draftState into filterState and pushes the result into
 * the panel's SearchQueryHelper. It then notifies the submit listener and runs the dropdown
 * action. queryHelper and dropdownView are used without null checks, so both must be set before OK
 * is tapped.
 */
package app.ui;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener
{
	private SearchFilterPanel panel;

	@Override
	public final void onClick(View view)
	{
		FilterState state = panel.filterState;
		FilterState buffer = panel.draftState;

		// Resetting first makes the addAll calls below replace the previous lists rather than add
		// to them.
		state.reset();

		state.keyword = buffer.keyword;
		state.label = buffer.label;

		state.selectedValues.addAll(buffer.selectedValues);
		state.selectedLabels.addAll(buffer.selectedLabels);

		state.categoryId = buffer.categoryId;

		// This check runs after reset, so its result depends on the selectedPosition that reset
		// leaves; index and position are copied together only when the positions differ.
		if (state.selectedPosition != buffer.selectedPosition) {
			state.selectedIndex = buffer.selectedIndex;
			state.selectedPosition = buffer.selectedPosition;
		}

		// make sure the query helper should have searching filter result
		panel.queryHelper.setMinPrice(state.keyword);
		panel.queryHelper.setMaxPrice(state.label);

		// Pay types come from selectedValues and shipping types from selectedLabels, matching the
		// two check listeners.
		panel.queryHelper.addPayTypeAll(state.selectedValues);
		panel.queryHelper.addShippingTypeAll(state.selectedLabels);
		// A categoryId of 0 sends an empty id; for example, 12 is sent as "12".
		if (state.categoryId != 0) {
			panel.queryHelper.setShopCategoryId(String.valueOf(state.categoryId));
		} else {
			panel.queryHelper.setShopCategoryId("");
		}

		if (panel.submitListener != null) {
			panel.submitListener.updateFilterIcon();
		}
		panel.dropdownView.run();
	}

	SubmitClickListener(SearchFilterPanel panel)
	{
		this.panel = panel;
	}
}
