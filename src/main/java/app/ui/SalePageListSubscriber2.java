/*
 * Result handler for a sale-page list request. It binds the list into the fragment and hides the
 * progress bar. For a load-more call it then stops the refresh indicator. Otherwise, when
 * gaTracked is set, it clears that flag and reports a screen view along with list impressions.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.category.SalePageList;

final class SalePageListSubscriber2 extends ErrorSubscriber
{
    private SalePageListFragment fragment;
    private boolean loadMore;

    SalePageListSubscriber2(final SalePageListFragment fragment, final boolean loadMore)
    {
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public final void onNext(final Object obj)
    {
        SalePageList salePageList = (SalePageList) obj;
        SalePageListFragment.bindSalePageList(this.fragment, salePageList);
        this.fragment.progressBar.setVisibility(View.GONE);
        if (this.loadMore)
        {
            SalePageListFragment.stopRefreshing(this.fragment);
        }
        else if (this.fragment.gaTracked)
        {
            SalePageListFragment.resetGaTracked(this.fragment, false);
            String listName = salePageList != null ? salePageList.name : "";
            GoogleAnalyticsTracker.updateScreen(this.fragment.getString(R.string.ga_screen_category_list), String.valueOf(this.fragment.categoryId), listName);
            Analytics.sendScreenHit();
            if (salePageList != null && salePageList.count > 0)
            {
                Analytics.trackListView(this.fragment.getActivity(), salePageList.data);
            }
        }
    }
}
