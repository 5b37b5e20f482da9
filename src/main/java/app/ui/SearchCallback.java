package app.ui;

final class SearchCallback implements SearchAdapter.ItemClickListener {
    private SearchActivity owner;

    SearchCallback(SearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onSearch(String keyword){
        owner.doSearch(keyword, false);
    }

    @Override
    public final void onKeyAction(Item item, int position) {
        // Types 1 and 4 run the search with true; the keyword-entry path onSearch passes false.
        // Other types are ignored.
        switch (item.getType()) {
            case 1:
                owner.doSearch(item.getValue().toString(), true);
                break;
            case 4:
                owner.doSearch(item.getValue().toString(), true);
                break;
        }
    }
}
