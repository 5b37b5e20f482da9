/*
 * Base fragment that hosts a ViewPager of tabbed pages bound to a CustomTabStrip. Subclasses build
 * the layout in createContentView and must assign viewPager and tabLayout there, because
 * onActivityCreated wires the adapter created in onCreate to both without null checks. addTab
 * appends a PageInfo to the adapter's items, and the selected page index is saved and restored
 * after wiring. onDestroyView empties the adapter and drops the pager, after which the page
 * accessors return 0, an empty title or do nothing.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseTabFragment extends BaseNetworkFragment implements ViewPager.OnPageChangeListener {

	protected ViewPager viewPager;
	protected CustomTabStrip tabLayout;
	/**
	 * Created once in onCreate, so it outlives the view; its items list is emptied in
	 * onDestroyView.
	 */
	protected BaseTabActivity.TabPagerAdapter pagerAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.pagerAdapter = new BaseTabActivity.TabPagerAdapter(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return this.createContentView(inflater, container);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.viewPager.setAdapter(this.pagerAdapter);
		this.tabLayout.setViewPager(this.viewPager);
		this.tabLayout.setOnPageChangeListener(this);
		// The saved index is applied only after the adapter is set, so the pager has pages to
		// select; a saved value of 2 reopens the third tab.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey(BaseTabFragment.SaveStateConstants.SAVEDSTATE_NAVIGATION_ITEM)) {
			this.viewPager.setCurrentItem(savedInstanceState
					.getInt(BaseTabFragment.SaveStateConstants.SAVEDSTATE_NAVIGATION_ITEM));
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The pager is null after onDestroyView, in which case no index is saved and the default
		// page is used on restore.
		if (this.viewPager != null) {
			outState.putInt(BaseTabFragment.SaveStateConstants.SAVEDSTATE_NAVIGATION_ITEM, this.viewPager
					.getCurrentItem());
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroyView() {
		// Because the items are cleared here, subclasses must add their tabs again when a new view
		// is created.
		this.pagerAdapter.items.clear();
		this.pagerAdapter.notifyDataSetChanged();
		this.viewPager = null;
		super.onDestroyView();
	}

	@Override
	public void onPageScrollStateChanged(int index) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

	public final void setCurrentPage(int index) {
		if (this.viewPager == null) {
			(new Object[1])[0] = index;
			return;
		}
		this.viewPager.setCurrentItem(index);
	}

	/**
	 * Returns 0 without a pager, the same value as the first page.
	 */
	public final int getCurrentPage() {
		if (this.viewPager == null) {
			return 0;
		}
		return this.viewPager.getCurrentItem();
	}

	public final int getPageCount() {
		if (this.viewPager == null) {
			return 0;
		}

		// A missing pager and a pager without an adapter both count as zero pages.
		if (this.viewPager.getAdapter() == null) {
			return 0;
		}
		return this.viewPager.getAdapter().getCount();
	}

	public final CharSequence getPageTitle(int page) {
		if (this.tabLayout == null) {
			(new Object[1])[0] = page;
			return "";
		}
		return this.tabLayout.getTab(page).getText();
	}

	public final void setTabText(String text, int page) {
		if (this.tabLayout == null) {
			Object[] logArgs = {page, text};
			return;
		}

		this.tabLayout.setTabText(text, page);
	}

	protected final void addTab(String title, Class<?> clazz, Bundle options) {
		BaseTabActivity.TabPagerAdapter.PageInfo item = new BaseTabActivity.TabPagerAdapter.PageInfo(
				clazz, options, title);
		this.pagerAdapter.items.add(item);
		this.pagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Rebinds the strip to the pager so tab labels follow a changed page list; tabLayout must
	 * already be set.
	 */
	protected final void refreshTabs() {
		this.pagerAdapter.notifyDataSetChanged();
		this.tabLayout.setViewPager(this.viewPager);
	}

	private static final class SaveStateConstants {
		static final String SAVEDSTATE_NAVIGATION_ITEM = "savedStateSelectedNavigationItem";
	}
}
