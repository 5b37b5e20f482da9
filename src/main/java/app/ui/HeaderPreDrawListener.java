package app.ui;

import android.view.ViewTreeObserver;

/**
 * Keeps the sort dropdown of a product list under the header as the header's height changes.
 */
final class HeaderPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private SalePageListFragment fragment;

    HeaderPreDrawListener(SalePageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreDraw() {
        this.fragment.headerPosition = this.fragment.headerLayout.getHeight();
        SalePageListFragment.updateSearchOrderOffset(this.fragment);
        return true;
    }
}
