/*
 * Click listener for one sticky tab. If the tab has a click listener registered, it passes that
 * listener this tab's index, its category tab item and the tab's height read at click time;
 * otherwise the click is ignored.
 */
package app.ui;

import android.view.View;

import com.torlanix.product.productplus.stickytab.StickyTab;

public final class StickyTabClickListener implements View.OnClickListener {

    public StickyTabClickListener(StickyTab stickyTab, int i, ProductPlusAdapter.CategoryTab stickyTabItem) {
        tab = stickyTab;
        index = i;
        callback = stickyTabItem;
    }

    @Override
    public final void onClick(View v) {
        if( StickyTab.getTabClickListener(tab) != null ) {
            int h = tab.getHeight();
            StickyTab.getTabClickListener(tab).onTabClick( index, callback, h);
        }
    }

    private StickyTab tab;
    private int index;
    private ProductPlusAdapter.CategoryTab callback;
}
