/*
 * Page-change listener for a BannerHolder. It pauses the holder's auto-scroll while the pager is
 * dragged or settling and resumes it once idle. On each selection it updates the "n/total"
 * indicator text and passes the index to the holder's optional listener.
 */
package app.ui;

import android.support.v4.view.ViewPager;

final class PageIndicatorListener3 implements ViewPager.OnPageChangeListener {
    private BannerHolder pagerHost;

	PageIndicatorListener3(BannerHolder h) {
        this.pagerHost = h;
    }


    @Override
    public final void onPageScrollStateChanged(int state) {
        if (ViewPager.SCROLL_STATE_IDLE == state) {
            BannerHolder.resumeAutoScroll(this.pagerHost);
        } else {
            BannerHolder.pauseAutoScroll(this.pagerHost);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int index) {
        // Addition runs left to right before concatenation, so index 2 with 5 pages shows "3/5".
        this.pagerHost.pageIndicator.setText(index + 1 + "/"
                + this.pagerHost.adapter.getCount());

        if (null != this.pagerHost.listener) {
            this.pagerHost.listener.onPageChanged(index);
        }

    }
}
