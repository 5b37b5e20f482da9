/*
 * One-shot pre-draw listener that copies the tab bar's measured height to both the filter and
 * order panels as their offset.
 */
package app.ui;

import android.view.ViewTreeObserver;

/**
 * @brief TabBar繪製前取得其高度，設為篩選與排序Panel的offset
 */
final class OffsetOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    /**
     * @Owner Obtained via constructor
     */
    private HotKeywordHost owner;

    OffsetOnPreDrawListener(final HotKeywordHost owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed before reading, so it fires once; at pre-draw time the bar has been measured, so
        // the height is final.
        owner.tabBar.getViewTreeObserver().removeOnPreDrawListener(this);

        final int offset = owner.tabBar.getMeasuredHeight();
        owner.filterPanel.setOffset(offset);
        owner.orderPanel.setOffset(offset);
        // Returning true lets this frame draw.
        return true;
    }
}
