/*
 * Shows a two-tab pager in which both tabs are RankingFragment pages for one shop. The pages
 * differ only in the period string, which is the enum name "daily" or "weekly". newInstance stores
 * a starting tab index, and onResume applies it once after the tabs have been added in
 * onActivityCreated. onCreateView sets the action bar title before the pager view is built.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.requestmanager.Request;

/**
 * Hosts two RankingFragment tabs, daily then weekly. Tab indexes follow the order of the
 * addTab calls.
 */
public final class EcouponTabFragment extends ViewPagerFragment {

    public enum PeriodType {daily, weekly}

    public static EcouponTabFragment newInstance(int pos, boolean includeMyECoupons) {
        EcouponTabFragment fragment = new EcouponTabFragment();
        Bundle bundle = new Bundle();
        // Because tabs are indexed in addTab order, index 1 opens the weekly tab.
        bundle.putInt("ecoupontabFragment.tab.key", 1);
        bundle.putBoolean("com.torlanix.extra.loadHomeBtn", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each tab receives its own Bundle, which holds the period name, a fixed shop id and a rank
     * count of 100.
     */
    private static Bundle getFragmentArguments(final String period) {
        Bundle args = new Bundle();
        args.putString("com.torlanix.ranking.extra.period", period);
        args.putInt("com.torlanix.ranking.extra.shopId", 2255);
        args.putInt("com.torlanix.ranking.extra.rankCount", 100);
        return args;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        addTab(getString(R.string.ranking_day_item), RankingFragment.class,
               getFragmentArguments(PeriodType.daily.name()));
        addTab(getString(R.string.ranking_week_item), RankingFragment.class,
               getFragmentArguments(PeriodType.weekly.name()));
        // The tabs are added before refreshTabs, so the pager builds its pages from both entries.
        refreshTabs();

        onPageSelected(0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean loadHome = getArguments().getBoolean("com.torlanix.extra.loadHomeBtn");
        AppHelper.noOp();

        // The guard keeps the title call from running while the fragment is not attached to an
        // activity.
        if (isAdded()) {
            ActionBarDelegate.setTitle(activity.getString(R.string.preference_sales_ranking_title), activity);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onRequestFinished(Request request, Bundle resultData) {
    }

    @Override
    public final void onPageSelected(int currentPos) {

    }

    @Override
    public final void onResume() {
        super.onResume();

        // select the tab given in the fragment arguments, only once
        if (getArguments().containsKey("ecoupontabFragment.tab.key")) {
            setCurrentPage(getArguments().getInt("ecoupontabFragment.tab.key"));
            getArguments().remove("ecoupontabFragment.tab.key");
        }
    }
}
