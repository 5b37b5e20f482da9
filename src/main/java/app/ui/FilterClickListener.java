/*
 * On click, runs SearchFilterPanel.syncDraft on the panel and then calls run() on its
 * dropdownView, in that order.
 */
package app.ui;

import android.view.View;

final class FilterClickListener implements View.OnClickListener {
    private SearchFilterPanel filter;


    FilterClickListener(SearchFilterPanel filter) {
        this.filter = filter;
    }


    @Override
    public final void onClick(View view) {
        SearchFilterPanel.syncDraft(this.filter);
        this.filter.dropdownView.run();
    }
}
