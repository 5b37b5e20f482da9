/*
 * newInstance packs the first page to show and the home-button flag into the arguments.
 * onActivityCreated sets the title, adds the two pages and, on a fresh start only, turns to the
 * requested page. While started, the fragment listens on the default EventBus, and a
 * PickECouponSuccessEvent moves the pager to the second page on the main thread.
 */
package app.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import com.torlanix.event.PickECouponSuccessEvent;

import de.greenrobot.event.EventBus;

/**
 * The e-coupon pages: coupons to take, then the member's own. The "ecoupontabFragment.tab.key"
 * argument picks the page shown first; taking a coupon turns to the member's page.
 */
public class ECouponListFragment3 extends ViewPagerFragment
{
    public static ECouponListFragment3 newInstance(int tab, boolean loadHomeButton)
    {
        Bundle arguments = new Bundle();
        arguments.putInt("ecoupontabFragment.tab.key", tab);
        arguments.putBoolean("com.torlanix.extra.loadHomeBtn", loadHomeButton);
        ECouponListFragment3 fragment = new ECouponListFragment3();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        if (isAdded())
        {
            // isAdded guards the title call, because it goes through the activity.
            ActionBarDelegate.setTitle(activity.getString(R.string.side_bar_item_ecoupon), activity);
        }

        addTab("\u512a\u60e0\u53d6\u5f97", ECouponListFragment2.class, new Bundle());
        addTab("\u6211\u7684\u6298\u50f9\u5238", ECouponListFragment.class, new Bundle());
        // refreshTabs comes after both addTab calls and before setCurrentPage, so the index chosen
        // below refers to a page the pager already holds.
        refreshTabs();

        // A restored pager keeps the page it was on.
        if (savedInstanceState == null)
        {
            // If the key is absent, the default of 0 opens the first page.
            setCurrentPage(getArguments().getInt("ecoupontabFragment.tab.key", 0));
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
        // Registering in onStart and unregistering in onStop limits events to the started period
        // and keeps each registration paired with its removal.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void onEventMainThread(PickECouponSuccessEvent event)
    {
        // Index 1 is the second tab added above, the ECouponListFragment page.
        setCurrentPage(1);
    }
}
