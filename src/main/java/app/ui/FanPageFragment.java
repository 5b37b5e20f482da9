/*
 * Loads the fan page posts into a RecyclerView and reacts to taps on them. On each resume until a
 * feed has arrived, it shows the loading view, asks the API for a Facebook token with the app
 * credentials from string resources, maps it through FbLoginMapper to the page's posts and hands
 * them to ContainerSubscriber. hideLoading and showFeed are static entry points that update the
 * fragment's private views from outside it. Tap events come through EventBus only between onStart
 * and onStop.
 */
package app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.fanpage.FBContainer;
import com.torlanix.event.FanPageRedirectEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import de.greenrobot.event.EventBus;

/**
 * The shop's Facebook fan page: its posts, read with an app token. A post opens on Facebook, its
 * link in the web view, and its share button shares the link.
 */
public class FanPageFragment extends SubscriptionBaseActivity {
    TokenHolder tokenHolder = new TokenHolder();
    private FanPageAdapter adapter;
    private View loadingView;
    private View emptyView;
    private boolean loaded;

    /**
     * The app token for the page's posts.
     */
    static final class TokenHolder {
        private String token;

        final void setToken(String token) {
            this.token = token;
        }

        final String getToken() {
            return this.token;
        }
    }

    /**
     * modifyTitle: whether the fan page sets the action bar title, as it does opened from the
     * side bar.
     */
    public static FanPageFragment newInstance(boolean modifyTitle) {
        FanPageFragment fragment = new FanPageFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onActivityCreated; a fragment built without arguments
        // leaves the title untouched.
        args.putBoolean("bundle.ismodifytitle", modifyTitle);
        fragment.setArguments(args);
        return fragment;
    }

    static void hideLoading(FanPageFragment fragment) {
        fragment.loadingView.setVisibility(View.GONE);
    }

    static void showFeed(FanPageFragment fragment, FBContainer container) {
        // Setting loaded here makes later resumes skip the fetch; a null container gives an empty
        // list, so the empty view shows.
        fragment.loaded = true;
        fragment.adapter.setPosts(container != null ? container.getData() : null);
        fragment.emptyView.setVisibility(fragment.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fan_page, container, false);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.fan_page_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter = new FanPageAdapter();
        list.setAdapter(this.adapter);
        this.loadingView = view.findViewById(R.id.fan_page_loading);
        this.emptyView = view.findViewById(R.id.fan_page_empty);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // isAdded guards getString, which needs the fragment attached to an activity.
        if (getArguments() != null && getArguments().getBoolean("bundle.ismodifytitle") && isAdded()) {
            ActionBarDelegate.setTitle(getString(R.string.side_bar_item_commnets), this.activity);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration also delivers the latest sticky FanPageRedirectEvent posted before
        // this fragment started.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The views come from onCreateView and so exist here; until showFeed runs, every resume
        // starts another request.
        if (!this.loaded) {
            this.loadingView.setVisibility(View.VISIBLE);
            addSubscription(TorlaNixApiClient.getFBToken(getString(R.string.facebook_app_id), getString(R.string.facebook_app_secret))
                    .flatMap(new FbLoginMapper(this))
                    .subscribe(new ContainerSubscriber(this)));
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void onEventMainThread(FanPageEvent event) {
        // LINK and POST differ only in the flag passed to buildFacebookRoute; a share event whose
        // post has no link does nothing.
        if (event.position == FanPageEvent.TYPE_FAN_PAGE_LINK) {
            NavigationHelper.buildFacebookRoute(event.fbData, true).navigate(getActivity());
        } else if (event.position == FanPageEvent.TYPE_FAN_PAGE_POST) {
            NavigationHelper.buildFacebookRoute(event.fbData, false).navigate(getActivity());
        } else if (event.position == FanPageEvent.TYPE_FAN_PAGE_EVENT && event.fbData.getLink() != null) {
            ShareLauncher.share(getActivity(), event.fbData.getLink());
        }
    }

    public void onEventMainThread(FanPageRedirectEvent event) {
        // The sticky event is removed first, so a later onStart does not deliver the same redirect
        // again.
        EventBus.getDefault().removeStickyEvent(event);
        NavigationHelper.openUrl(getActivity(), event.getUrl());
    }
}
