/*
 * Handles a click on the coming-to-end tab of ComingToEndFragment. When the adapter is not already
 * sorted that way, it logs an analytics event, shows progress, switches the sort, selects the tab
 * and reloads promotions from the start index.
 */
package app.ui;

import android.view.View;

final class ComingToEndClickListener
        implements View.OnClickListener
{
    private ComingToEndFragment fragment;

    ComingToEndClickListener(ComingToEndFragment paramComingToEndFragment)
    {
        this.fragment = paramComingToEndFragment;
    }

    public final void onClick(View paramView)
    {
        // The sort types are compared by name, so a click on the tab that is already active does
        // nothing and starts no reload.
        if (!ComingToEndState.ComingToEnd.name().equals(this.fragment.adapter.sortType.name()))
        {
            Analytics.sendEventWithoutLabel(this.fragment.getString(R.string.ga_category_list), this.fragment.getString(R.string.ga_action_coming_to_end));
            ComingToEndFragment.showProgress(this.fragment);
            this.fragment.adapter.sortType = ComingToEndState.ComingToEnd;
            ComingToEndFragment.selectComingToEndTab(this.fragment);
            ComingToEndFragment.reloadPromotions(this.fragment, ComingToEndState.ComingToEnd.name(), ComingToEndFragment.getStartIndex(), false);
        }
    }
}
