package app.ui;

/**
 * Taps on the search screen's rows: a keyword row or tag runs the search, the clear row empties
 * the history and the show-more row opens or closes the older entries.
 */
final class HistoryCallbacks implements SearchHistoryAdapter.ItemClickListener {
    private SearchHistoryAdapter adapter;

    HistoryCallbacks(SearchHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(Item item, int position) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(item, position);
        }
    }

    @Override
    public final void onTagClick(String tag) {
        if (adapter.listener != null) {
            adapter.listener.onHistoryClick(tag);
        }
    }

    final void onClearClick() {
        SearchHistoryAdapter.clearHistory(adapter);
    }

    final void onShowMoreClick() {
        SearchHistoryAdapter.toggleShowAll(adapter);
    }
}
