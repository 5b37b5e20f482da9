/*
 * Switches the filter panel between its price form (tab 0) and its category view (any other tab)
 * when a tab is selected.
 */
package app.ui;

import android.support.design.widget.TabLayout;
import android.view.View;

final class TabSelectListener implements TabLayout.OnTabSelectedListener
{
	private SearchFilterPanel panel;

	@Override
	public final void onTabReselected(TabLayout.Tab tab)
	{
	}

	@Override
	public final void onTabSelected(TabLayout.Tab tab)
	{
		if (tab.getPosition() == 0) {
			panel.priceView.setVisibility(View.VISIBLE);
			// INVISIBLE, unlike GONE, keeps the hidden view's layout space, so the panel keeps its
			// size when the tab changes.
			panel.categoryView.setVisibility(View.INVISIBLE);
		} else {
			panel.categoryView.setVisibility(View.VISIBLE);
			panel.priceView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void onTabUnselected(TabLayout.Tab tab)
	{
	}

	TabSelectListener(SearchFilterPanel panel)
	{
		this.panel = panel;
	}
}
