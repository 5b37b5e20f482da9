/*
 * Forwards search-list taps to SearchActivity.onKeywordSelected. A history tap passes its keyword
 * with false; item taps of type 1 or 4 pass the item value's string with true.
 */
package app.ui;

final class SearchCallback implements SearchHistoryAdapter.OnItemActionListener {
    private SearchActivity owner;

    SearchCallback(SearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onHistoryClick(String keyword){
        SearchActivity.onKeywordSelected(owner, keyword, false);
    }

    @Override
    public final void onItemClick(Item item, int position) {
        // Other item types are ignored; getValue must be non-null for types 1 and 4.
        switch (item.getType()) {
            case 1:
                SearchActivity.onKeywordSelected(owner, item.getValue().toString(), true);
                break;
            case 4:
                SearchActivity.onKeywordSelected(owner, item.getValue().toString(), true);
                break;
        }
    }
}
