package app.ui;

import android.support.v7.widget.SearchView;

/**
 * The search box: typing switches between the history and the suggestions for the text, and
 * submitting searches for it.
 */
final class SearchQueryListener implements SearchView.OnQueryTextListener {
    private SearchActivity activity;

    SearchQueryListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        SearchActivity.onKeywordSelected(activity, query, true);
        // Returning true tells the SearchView the submit was handled, so the SearchView runs no
        // search of its own.
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        activity.adapter.query = newText;
        SearchActivity.updateSearchMode(activity, newText);
        SearchActivity.loadSuggestions(activity, newText);
        return true;
    }
}
