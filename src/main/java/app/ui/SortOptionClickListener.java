/*
 * Click handler for the newest-sort tab. It acts only when another sort is active. It then sends
 * an analytics event, shows the progress bar and switches the tab highlight. Finally it records
 * Newest on the adapter and requests the first page as a fresh load, which replaces the list.
 */
package app.ui;

import android.view.View;

final class SortOptionClickListener implements View.OnClickListener
{
    private ComingToEndFragment fragment;

    SortOptionClickListener(ComingToEndFragment aThis)
    {
        this.fragment = aThis;
    }

    @Override
    public final void onClick(View view)
    {
        if (!ComingToEndState.Newest.name().equals(fragment.adapter.sortType.name()))
        {
            Analytics.sendEventWithoutLabel(fragment.getString(R.string.ga_category_list), fragment.getString(R.string.ga_action_sort));
            fragment.progressBar.setVisibility(View.VISIBLE);

            ComingToEndFragment.selectNewestTab(fragment);

            // sortType is set before the request, so a loadMore during the fetch already pages in
            // the new order.
            fragment.adapter.sortType = ComingToEndState.Newest;
            fragment.loadPromotions(ComingToEndState.Newest.name(), 0, false);
        }
    }
}
