/*
 * Receives a search result for a HotKeywordHost. It stops the refresh spinner, hides the loading
 * bar and gives the result to the host as a next page or a first page, as chosen at construction.
 */
package app.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.torlanix.data.model.search.ShopSalePageBySearch;

final class SearchResultSubscriber extends ErrorSubscriber {
    private HotKeywordHost owner;
    private boolean loadMore;

     SearchResultSubscriber(HotKeywordHost u, boolean z) {
        this.owner = u;
        this.loadMore = z;
    }

    @Override
    public final void onNext(Object object) {
        ShopSalePageBySearch searchResult = (ShopSalePageBySearch) object;
        SwipeRefreshLayout refreshLayout = this.owner.swipeRefreshLayout;
        // When the refresh layout is null, the result is not passed to the host. The host is still
        // marked as loaded and showResultIfReady still runs.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            this.owner.loadingBar.setVisibility(View.GONE);
            if (this.loadMore) {
                HotKeywordHost.onNextPageLoaded(this.owner, searchResult);
            } else {
                HotKeywordHost.onFirstPageLoaded(this.owner, searchResult);
            }
        }

        this.owner.hasResultLoaded = true;
        HotKeywordHost.showResultIfReady(this.owner);
    }
}
