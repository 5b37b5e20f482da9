/*
 * Pre-draw listener that stores the toolbar's measured height as the fragment's headerOffset, then
 * has the fragment update its search-order offset.
 */
package app.ui;

import android.view.ViewTreeObserver;

final class MeasureHeightListener
implements ViewTreeObserver.OnPreDrawListener {
    private SalePageListFragment owner;

    MeasureHeightListener(SalePageListFragment salePageListFragment) {
        this.owner = salePageListFragment;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing itself first makes the measurement run on the first pre-draw only; returning
        // true lets that draw go ahead.
        this.owner.toolbarLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        this.owner.headerOffset = this.owner.toolbarLayout.getMeasuredHeight();
        SalePageListFragment.updateSearchOrderOffset(this.owner);
        return true;
    }
}
