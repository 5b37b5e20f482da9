package app.ui;

/**
 * A sort order picked on the search results sorts the search again from its first page.
 */
final class SearchOrderSubmitListener implements ResultListener {
    private HotKeywordHost owner;

    SearchOrderSubmitListener(HotKeywordHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(SortType sortType) {
        // The order is set before the refresh, so the reloaded first page already uses it.
        this.owner.searchQuery.setOrderBy(sortType);
        this.owner.onRefresh();
    }
}
