/*
 * Coupon screen with two pager tabs: the full coupon list first and the user's own coupons second.
 * Both use CouponListFragment, with a tag, a fixed shop id and an optional home-button flag.
 * Opening the second tab without an auth cookie sends the user once to the member center. The
 * tabShown flag keeps this to one redirect until the first tab is chosen again, and saved state
 * keeps the flag. A default tab passed in the arguments is applied on the next resume only.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuInflater;

import com.foxykeep.datadroid.requestmanager.Request;

public class CouponTabFragment extends ViewPagerFragment
{
    /**
     * True while the member-center redirect has already happened for the current visit to the
     * second tab.
     */
    private boolean tabShown = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        if (isAdded())
        {
            ActionBarDelegate.setTitle(activity.getString(R.string.title_coupons), activity);
        }

        // The tabs are added in this order, so page 0 is the full list and page 1 is the user's
        // list. onPageSelected depends on these two indices.
        Bundle arguments = createTabArguments("com.torlanix.coupon.allList");
        this.pagerAdapter.items.add(new BaseTabActivity.TabPagerAdapter.PageInfo(CouponListFragment.class, arguments, this.getString(R.string.coupon_tab_all)));
        this.pagerAdapter.notifyDataSetChanged();
        arguments = createTabArguments("com.torlanix.coupon.myList");
        this.pagerAdapter.items.add(new BaseTabActivity.TabPagerAdapter.PageInfo(CouponListFragment.class, arguments, this.getString(R.string.coupon_tab_mine)));
        this.pagerAdapter.notifyDataSetChanged();
        refreshTabs();

        // Restoring the flag after a configuration change stops the redirect from firing again for
        // a tab the user was already sent from.
        if (savedInstanceState != null)
        {
            this.tabShown = savedInstanceState.getBoolean("com.torlanix.coupon.coupontab.isshow");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (outState != null)
        {
            outState.putBoolean("com.torlanix.coupon.coupontab.isshow", this.tabShown);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        toolbarMenu.hideMenuItems(false, false);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Analytics.setScreenName2(this.getString(R.string.ga_coupon_list));
        Analytics.sendScreenHit();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The default-tab argument is removed after use, so later resumes keep the page the user
        // chose.
        if(this.getArguments() != null && this.getArguments().containsKey("com.torlanix.coupon.defaultTab")) {
            this.setCurrentPage(this.getArguments().getInt("com.torlanix.coupon.defaultTab"));
            this.getArguments().remove("com.torlanix.coupon.defaultTab");
        }
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        // A finished request is only dropped from the pending set; its result data is not read
        // here.
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);
        }
    }

    /**
     * Builds the arguments for one tab. The home-button flag is copied only when the caller
     * supplied it, so an absent key stays absent instead of becoming false.
     */
    private Bundle createTabArguments(String tag) {
        Bundle arguments = new Bundle();
        arguments.putString(CouponListFragment.TAG, tag);
        if (this.getArguments() != null && this.getArguments().containsKey("com.torlanix.extra.loadHomeBtn"))
        {
            arguments.putBoolean("com.torlanix.extra.loadHomeBtn", this.getArguments().getBoolean("com.torlanix.extra.loadHomeBtn"));
        }

        arguments.putInt("com.torlanix.coupon.shopid", 2255);
        return arguments;
    }

    @Override
    public void onPageSelected(int position)
    {
        super.onPageSelected(position);
        // Going back to the first tab re-arms the redirect for the next time the second tab is
        // opened.
        if (position == 0) {
            this.tabShown = false;
            return;
        }

        // The redirect happens only for the second tab, only when no auth cookie is stored and
        // only once until re-armed.
        if (position == 1
                && ContextHolder.getInstance(this.getActivity()).dataStore.preferences.getString("com.torlanix.cookie.auth", null) == null
                && !this.tabShown)
        {
            this.tabShown = true;
            FragmentActivity dummyActivity = this.getActivity();
            NavigationHelper.openMemberCenter(dummyActivity);
        }

    }
}
