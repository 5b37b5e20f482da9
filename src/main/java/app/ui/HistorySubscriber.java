/*
 * Receives the hot-keyword reply for SearchActivity and fills its adapter, always adding the
 * history first so it shows even when the call fails.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.search.ShopHotKeywordList;

/**
 * Fills the search screen: the search history, then the shop's hot keywords as tags.
 */
final class HistorySubscriber extends ErrorSubscriber<ShopHotKeywordList> {
    private SearchActivity activity;

    HistorySubscriber(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(ShopHotKeywordList hotKeywords) {
        SearchHistoryAdapter adapter = showHistory();
        // Hot keywords are added only for the API0001 code with a non-empty list, as a title row
        // followed by one row of tags.
        if (ApiReturnCode.API0001.toString().equals(hotKeywords.ReturnCode) && hotKeywords.Data != null
                && !hotKeywords.Data.isEmpty()) {
            adapter.items.add(new TitleItem(activity.getString(R.string.search_hot_keywords)));
            adapter.items.add(new StringListItem(hotKeywords.Data));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(Throwable e) {
        showHistory().notifyDataSetChanged();
        super.onError(e);
    }

    private SearchHistoryAdapter showHistory() {
        activity.progressBar.setVisibility(View.GONE);
        SearchHistoryAdapter adapter = activity.adapter;
        // History is appended to the adapter's items, not put in place of them.
        adapter.items.addAll(adapter.buildHistoryList());
        return adapter;
    }
}
