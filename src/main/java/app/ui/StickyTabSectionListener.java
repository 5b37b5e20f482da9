/*
 * Sticky-tab click handler for the product page. It logs an analytics event for the tapped tab,
 * then scrolls the host's product list to the first adapter row whose view type equals the tab's
 * id. Positions 0 and 1 have their own event actions, and every other position uses the comment
 * action.
 */
package app.ui;

import android.view.View;

import com.torlanix.product.productplus.stickytab.StickyTab;

final class StickyTabSectionListener implements StickyTab.TabClickListener {

	private ProductPlusAdapter owner;

	StickyTabSectionListener(ProductPlusAdapter product) {
		this.owner = product;
	}

	@Override
	public final void onTabClick(final int position, ProductPlusAdapter.CategoryTab categoryTab, final int topOffset) {
		if (position == 0) {
			Analytics.sendEvent(
					owner.getString(R.string.ga_category_ui_action),
					owner.getString(R.string.ga_event_label_click_into_product_detail),
					owner.getString(R.string.ga_event_action_switch_tab_fixed_sale_info));
		} else if (position == 1) {
			Analytics.sendEvent(
					owner.getString(R.string.ga_category_ui_action),
					owner.getString(R.string.ga_event_label_click_into_product_detail),
					owner.getString(R.string.ga_event_action_switch_tab_fixed_sale_spec));
		} else {
			Analytics.sendEvent(
					owner.getString(R.string.ga_category_ui_action),
					owner.getString(R.string.ga_event_label_click_into_product_detail),
					owner.getString(R.string.ga_event_action_switch_tab_fixed_sale_comment));
		}

		// The tab id is matched against adapter view types, so a section's header row must use its
		// tab id as its view type; only the first match is used.
		int categoryTabId = categoryTab.id;
		int adapterCount = owner.productRecyclerView.getAdapter().getItemCount();

		for (int adapterIndex = 0; adapterIndex < adapterCount; adapterIndex++) {
			if (owner.productRecyclerView.getAdapter().getItemViewType(adapterIndex) == categoryTabId) {
				// 確認是否已在當前可視範圍
				View categoryView = owner.productRecyclerView.getLayoutManager().findViewByPosition(adapterIndex);
				// findViewByPosition returns null for rows that are not laid out, which sends them
				// to the position scroll below.
				if (categoryView != null) {
					if (categoryView.isShown()) {
						// In View
						int viewPosition = owner.productRecyclerView.getLayoutManager().findViewByPosition(adapterIndex).getTop();
						int actionBarHeight = MarkerData.getActionBarHeight();
						// Scrolls so the row's top lands just under the action bar plus the tab
						// offset. For example, top 900, bar 168 and offset 120 scroll down 612.
						owner.productRecyclerView.smoothScrollBy(0, viewPosition - (actionBarHeight + topOffset));
						AppHelper.noOp();
						break;
					}
					AppHelper.noOp();
				} else {
					// View is 找不到則繼續往下執行跳轉動作
					AppHelper.noOp();
				}

				// Out of View
				if (adapterIndex > 0) {
					// Rows that are not laid out, or are laid out but not shown, are brought into
					// view by position, without the action-bar offset.
					owner.productRecyclerView.smoothScrollToPosition(adapterIndex);
				} else {
					owner.productRecyclerView.smoothScrollToPosition(0);
				}

				AppHelper.noOp();
				break;
			}
		}
		owner.toolbar.getMeasuredHeight();

	}

}
