/*
 * Hosts a ViewPager of fragment pages paired with a CustomTabStrip; subclasses supply the ids of
 * both views, and the pages come from the adapter's items list. onCreate builds the adapter, and
 * onPostCreate wires pager, adapter and strip together once the views can be found. The selected
 * page index is saved and restored through one bundle key, so restore can reapply it when the
 * pager is set up.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

public abstract class BaseTabActivity extends BaseRequestActivity implements ViewPager.OnPageChangeListener {

	private TabPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	private CustomTabStrip tabStrip;
	/**
	 * Page to select when the pager is set up; stays -1 unless onRestoreInstanceState reads a
	 * saved index, which the lifecycle runs before onPostCreate.
	 */
	private int restoredItem = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here so that it already exists when onRestoreInstanceState asks for its count.
		pagerAdapter = new TabPagerAdapter(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Both views are looked up after onCreate has finished, so they must be in the content
		// view by then.
		tabStrip = (CustomTabStrip) findViewById(getTabStripId());

		viewPager = (ViewPager) findViewById(getViewPagerId());
		viewPager.setAdapter(pagerAdapter);
		// On a fresh start this passes -1, which ViewPager clamps to the first page.
		viewPager.setCurrentItem(restoredItem);
		tabStrip.setViewPager(viewPager);
		// This activity's page-change callbacks are registered on the strip rather than on the
		// pager.
		tabStrip.setOnPageChangeListener(this);
	}

	protected abstract int getTabStripId();

	protected abstract int getViewPagerId();

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// The saved index is only kept when the adapter already has pages; with zero pages
		// restoredItem stays -1.
		if (savedInstanceState.containsKey("savedStateSelectedNavigationItem") && pagerAdapter.getCount() > 0) {
			restoredItem = savedInstanceState.getInt("savedStateSelectedNavigationItem");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt("savedStateSelectedNavigationItem", viewPager.getCurrentItem());
		super.onSaveInstanceState(outState);
	}

	/**
	 * Builds each page fragment on demand from a PageInfo in the public items list, where position
	 * indexes straight into that list.
	 */
	public static final class TabPagerAdapter extends FragmentPagerAdapter {

		public final ArrayList<PageInfo> items;
		private final FragmentActivity activity;

		/**
		 * For pages nested inside a fragment: it uses that fragment's child fragment manager, and
		 * the fragment's activity as the context for instantiation.
		 */
		public TabPagerAdapter(BaseTabFragment fr) {
			super(fr.getChildFragmentManager());
			this.items = new ArrayList<PageInfo>();
			this.activity = fr.getActivity();
		}

		public TabPagerAdapter(BaseTabActivity activity) {
			super(activity.getSupportFragmentManager());
			this.items = new ArrayList<PageInfo>();
			this.activity = activity;
		}

		@Override
		public final Fragment getItem(int position) {
			PageInfo info = items.get(position);
			// Creates a new instance by class name with the page's args each time
			// FragmentPagerAdapter asks for one; the adapter keeps no fragment itself.
			return Fragment.instantiate(activity, info.clazz.getName(), info.args);
		}

		@Override
		public final CharSequence getPageTitle(int position) {
			return items.get(position).title;
		}

		@Override
		public final int getCount() {
			return items.size();
		}

		static final class PageInfo {

			final String title;
			final Bundle args;
			final Class<?> clazz;

			public PageInfo(Class<?> clazz, Bundle args, String title) {
				this.clazz = clazz;
				this.args = args;
				// A null title is stored as an empty string, so getPageTitle never returns null
				// for a stored page.
				this.title = title == null ? "" : title;
			}
		}
	}

}
