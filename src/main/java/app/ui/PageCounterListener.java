/*
 * Page listener for FreeGiftSaleActivity that keeps its page indicator in step with the image
 * pager: shown while a scroll is in progress, faded once the pager is idle, and its text updated
 * on each selection.
 */
package app.ui;

import android.support.v4.view.ViewPager;

final class PageCounterListener implements ViewPager.OnPageChangeListener {
	private FreeGiftSaleActivity fragment;

	PageCounterListener(FreeGiftSaleActivity fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			FreeGiftSaleActivity.fadePageIndicator(this.fragment);
		} else {
			FreeGiftSaleActivity.showPageIndicator(this.fragment);
		}
	}

	@Override
	public final void onPageSelected(int page) {
		// Positions are zero-based and the text is one-based, so page 0 of 5 shows 1/5.
		this.fragment.pageIndicator.setText(page + 1 + "/" + this.fragment.imageAdapter.getCount());
	}
}
