/*
 * Keeps the page counter in step with the image pager: scrolling shows it at full opacity, and
 * going idle schedules its fade-out through the holder's FadeHandler.
 */
package app.ui;

import android.support.v4.view.ViewPager;

final class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    private SalePageHeaderHolder holder;

    PageIndicatorListener(SalePageHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Any non-idle state, dragging or settling, sends SHOW; only IDLE sends HIDE.
        if (state == ViewPager.SCROLL_STATE_IDLE)
            holder.fadeHandler.sendEmptyMessage(SalePageHeaderHolder.FadeHandler.HIDE);
        else
            holder.fadeHandler.sendEmptyMessage(SalePageHeaderHolder.FadeHandler.SHOW);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // The counter is one-based against the adapter's count, e.g. position 2 of 5 pages reads
        // 3/5.
        if (holder.pageCounter != null)
            holder.pageCounter.setText((position + 1) + "/" + holder.imagePager.getAdapter().getCount());
    }
}
