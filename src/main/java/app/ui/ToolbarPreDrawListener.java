package app.ui;

import android.view.ViewTreeObserver;

/**
 * Keeps the sort dropdown of a product list under the category bar as the bar's height changes.
 */
final class ToolbarPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private SalePageListFragment fragment;

    ToolbarPreDrawListener(SalePageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreDraw() {
        this.fragment.headerOffset = this.fragment.toolbarLayout.getHeight();
        SalePageListFragment.updateSearchOrderOffset(this.fragment);
        return true;
    }
}
