package app.ui;

import android.view.ViewTreeObserver;

/**
 * Once the category header is measured, the sort dropdown is placed below it.
 */
final class HeaderPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private SalePageListFragment owner;

    HeaderPreDrawListener(SalePageListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        this.owner.headerLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        this.owner.headerPosition = this.owner.headerLayout.getMeasuredHeight();
        SalePageListFragment.updateSearchOrderOffset(this.owner);
        return true;
    }
}
