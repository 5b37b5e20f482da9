/*
 * Dropdown filter panel with two tabs, a price/pay/shipping form and a category view, plus cancel
 * and OK buttons. It holds two FilterState objects: filterState is the applied filter and
 * draftState is the copy being edited. Both child views read filterState and write draftState.
 * refresh reloads the children from the applied state. SubmitClickListener copies draftState back
 * into filterState and pushes it into queryHelper, while syncDraft copies filterState over
 * draftState.
 */
package app.ui;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.R;
import com.torlanix.data.model.search.PayAndShippingList;
import com.torlanix.data.model.search.SearchPriceRange;
import com.torlanix.data.model.search.SearchQueryHelper;
import com.torlanix.data.model.search.SearchShopCategory;

import java.util.ArrayList;

public class SearchFilterPanel extends LinearLayout implements SearchDropdownHost, Refreshable
{
	SearchFilterFormView priceView;
	CategoryFilterView categoryView;

	FilterState filterState;
	FilterState draftState;
	SearchQueryHelper queryHelper;
	/**
	 * Notified after a submit so it can update the filter icon; it may be null.
	 */
	SearchFilterSubmitListener submitListener;
	/**
	 * Action run by the OK handler after submitting; it must be set before OK is tapped, because
	 * that handler does not check it for null.
	 */
	Action dropdownView;

	private void initView()
	{
		View view = LayoutInflater.from(getContext()).inflate(R.layout.search_filter, this, true);

		Button buttonCancel = (Button) view.findViewById(R.id.search_button_cancel);
		Button buttonOk = (Button) view.findViewById(R.id.search_button_ok);
		buttonCancel.setOnClickListener(new FilterClickListener(this));

		AppContext.getAppResources();
		buttonOk.setBackgroundColor(-11752116);
		buttonOk.setOnClickListener(new SubmitClickListener(this));

		TabLayout tabLayout = (TabLayout) view.findViewById(R.id.search_filter_tab);
		tabLayout.addTab(tabLayout.newTab().setText(R.string.title_search_filter_price));
		tabLayout.addTab(tabLayout.newTab().setText(R.string.title_search_filter_category));
		AppContext.getAppResources();
		tabLayout.setSelectedTabIndicatorColor(-11752116);
		// Tab 0 shows the price form and any other tab shows the category view.
		tabLayout.setOnTabSelectedListener(new TabSelectListener(this));

		priceView = (SearchFilterFormView) view.findViewById(R.id.search_filter_price_container);
		categoryView = (CategoryFilterView) view.findViewById(R.id.search_filter_category_container);

		// Both children share these same two objects, so edits made in either tab land in one
		// draftState.
		draftState = new FilterState();
		filterState = new FilterState();
		priceView.setSearchFilterRegisterHelper(filterState, draftState);
		categoryView.setSearchFilterRegisterHelper(filterState, draftState);
	}

	/**
	 * Cancel: the edits are dropped, so the draft holds the applied filter again.
	 */
	static void syncDraft(SearchFilterPanel panel)
	{
		FilterState state = panel.draftState;
		FilterState applied = panel.filterState;

		// Resetting before addAll makes the lists exact copies, with no stale entries mixed in.
		// Unlike the OK path, selectedIndex and selectedPosition are copied every time.
		state.reset();
		state.keyword = applied.keyword;
		state.label = applied.label;
		state.selectedValues.addAll(applied.selectedValues);
		state.selectedLabels.addAll(applied.selectedLabels);
		state.categoryId = applied.categoryId;
		state.selectedIndex = applied.selectedIndex;
		state.selectedPosition = applied.selectedPosition;
	}

	@Override
	public final void refresh()
	{
		// Each child reloads its inputs; the price form also overwrites the price and pay/shipping
		// fields of draftState from filterState.
		priceView.setupView();
		categoryView.setupView();
	}

	@Override
	public void setISearchDropdownView(Action view)
	{
		dropdownView = view;
	}

	public void setCategories(ArrayList<SearchShopCategory> categories)
	{
		categoryView.setCategories(categories);
	}

	public void setPayAndShipping(PayAndShippingList list)
	{
		priceView.setPayAndShipping(list);
	}

	public void setPriceRange(SearchPriceRange range)
	{
		priceView.setPriceRange(range);
	}

	public void setSearchFilterSubmitListener(SearchFilterSubmitListener submitListener)
	{
		this.submitListener = submitListener;
	}

	public void setSearchQueryHelper(SearchQueryHelper queryHelper)
	{
		this.queryHelper = queryHelper;
	}

	public SearchFilterPanel(Context context, AttributeSet attrs, int defStyle)
	{
	    super(context, attrs, defStyle);
	    initView();
	}

	public SearchFilterPanel(Context context, AttributeSet attrs)
	{
	    super(context, attrs);
	    initView();
	}

	public SearchFilterPanel(Context context)
	{
	    super(context);
	    initView();
	}
}
