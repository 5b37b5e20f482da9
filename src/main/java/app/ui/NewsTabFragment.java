/*
 * Shop screen that shows a ViewPager of pages behind a tab strip, with an optional side navigator.
 * When TabTitles.tabsEnabled is set, onCreateView builds an ExpandableSection from the navigator
 * bar, menu and handle; otherwise it hides those views. onActivityCreated then puts a custom view
 * in the action bar: either one made by that section or a plain logo image. TabPageChangeListener
 * rewrites the shared title field on each page selection, and both onStart and that listener
 * report it as the analytics screen name. onResume requests the shop introduction only while the
 * pager adapter has no pages.
 */
package app.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.retrofit.TorlaNixApiClient;

public class NewsTabFragment extends SubscriptionBaseActivity {

    CustomTabStrip tabStrip;
    MainPagerAdapter pagerAdapter;
    ViewPager viewPager;
    /**
     * Holds the same adapter as pagerAdapter; onResume reads the page count through it, so
     * onCreateView must set it before onResume runs.
     */
    ShopPagerController tabProvider;
    private BrandingBar navigatorBar;
    private ExpandableSection sideNavigator;
    /**
     * Suffix of the analytics screen name. It starts with the default set in the constructor and
     * is replaced on each page selection.
     */
    String title;

    public NewsTabFragment() {
        AppContext.getInstance();
        title = "最新動態";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this opt-in, onCreateOptionsMenu would not run and the cart badge would not
        // refresh.
        setHasOptionsMenu(true);
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is inflated with attachToRoot false and returned, so the caller attaches it to
        // the container.
        View view = inflater.inflate(R.layout.shopintro_routine_page, container, false);
        navigatorBar = (BrandingBar) view.findViewById(R.id.shopintro_navigation_master);

        HandleLayout handle = (HandleLayout) view.findViewById(R.id.shopintro_navigation_handle);

        // When TabTitles.tabsEnabled, the side navigator and its handle are wired up. Otherwise both
        // are hidden, and onActivityCreated shows a plain image in the action bar instead.
        if (TabTitles.tabsEnabled) {
            sideNavigator = new ExpandableSection();
            navigatorBar.setNavigatorActivity(getActivity());
            sideNavigator.menuView = view.findViewById(R.id.shopintro_navigation_menu);
            sideNavigator.brandingBar = navigatorBar;
            ExpandableSection section = sideNavigator;
            section.handle = handle;
            // The handle's touches go to a listener bound to the same section that owns the menu
            // and the bar.
            section.handle.setOnTouchListener(new DismissOnTouchListener(section));
            sideNavigator.setSharedFlag(SharedFlag.getInstance());
        } else {
            navigatorBar.setVisibility(View.GONE);
            handle.setVisibility(View.GONE);
        }

        viewPager = (ViewPager) view.findViewById(R.id.shopintro_pager);
        // Keeps two pages on each side of the current one alive instead of recreating them on each
        // swipe.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new MainPagerAdapter(getChildFragmentManager());
        tabProvider = new ShopPagerController();
        // Shares the adapter so onResume can tell whether any pages exist yet.
        tabProvider.pagerAdapter = pagerAdapter;
        viewPager.setAdapter(pagerAdapter);

        tabStrip = (CustomTabStrip) view.findViewById(R.id.shopintro_tab);
        // Tab clicks send the share event; page changes update title and the screen name.
        tabStrip.setCustomTabClickListener(new DialogClickListener2(NewsTabFragment.this));
        ViewUtils.applyTabStyle(tabStrip);
        tabStrip.setOnPageChangeListener(new TabPageChangeListener(NewsTabFragment.this));

        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        if (TabTitles.tabsEnabled) {
            AppContext.getInstance();
            // sideNavigator exists only when the flag was set in onCreateView, so this branch
            // depends on the flag being unchanged since then.
            View customViewActionBar = sideNavigator.createActionBarView(R.layout.custom_actionbar, R.id.custom_actionbar_view);
            // The custom view is installed only while the screen is still added.
            if (isAdded()) ActionBarDelegate.setCustomView(customViewActionBar, activity);
        } else {

            if (isAdded()) {
                ActionBarDelegate helper = argumentsHelper;
                AppCompatActivity activity = this.activity;
                // With no activity there is nothing to host the logo, so setup stops here.
                if (activity == null) {
                    return;
                }

                ImageView item = new ImageView(activity);
                item.setImageResource(R.drawable.icon_actionbar_shop_logo);

                ActionBarDelegate.setCustomView(item, activity);
            }
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Runs because setHasOptionsMenu(true) was called in onCreate.
        this.toolbarMenu.refreshCartBadge();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen name is the level-2 prefix followed by the current title, for example the
        // default title before any page change.
        Analytics.setScreenName2(getString(R.string.ga_screen_name_shop_intro_level2) + title);
        Analytics.sendScreenHit();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches only when the adapter is empty, so later resumes with pages loaded make no
        // request; the subscriber receives this screen.
        if (tabProvider.pagerAdapter.getCount() <= 0) {
            TorlaNixApiClient.getShopIntroduction(2255)
                    .subscribe(new ShopIntroductionSubscriber(this));
        }
    }

    @Override
    public void onDestroyView() {

        // View references are cleared before super so nothing keeps the old views; onCreateView
        // must assign them again before onResume uses tabProvider.
        tabProvider = null;
        navigatorBar = null;
        tabStrip = null;
        viewPager = null;
        sideNavigator = null;

        super.onDestroyView();
    }

}
