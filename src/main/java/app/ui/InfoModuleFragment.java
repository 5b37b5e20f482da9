/*
 * Shows info-module recommendations in a RecyclerView inside a swipe-to-refresh layout, either
 * standalone or as a tab within a parent fragment. onCreateView starts the first load and
 * onRefresh reloads; both subscribe a RecommendationSubscriber holding this fragment to the
 * recommendation request for 2255, with the flag false on first load and true on refresh.
 * showRecommendations builds a fresh adapter from a result, and stopRefreshing ends the refresh
 * indicator. While started, the fragment listens on the default EventBus and opens the detail
 * route for each InfoModuleDetailEvent, titled like this screen.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.infomodule.InfoModuleData;
import com.torlanix.data.model.infomodule.InfoModuleRecommandation;
import com.torlanix.event.newsidebarevent.InfoModuleDetailEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleFragment extends SwipeRefreshBaseFragment {
    RecyclerView recyclerView;
    View emptyView;

    // Wraps each entry for the adapter and toggles the empty view.
    void showRecommendations(InfoModuleRecommandation recommandation) {
        // A null data list leaves views and adapter untouched; an empty list shows the empty view
        // and hides the list.
        List<InfoModuleData> data = recommandation.getData();
        List items;
        if (data == null) {
            items = null;
        } else {
            items = new ArrayList<>();
            for (InfoModuleData infoModuleData : data) {
                items.add(new InfoItem.InfoModuleDataItem(infoModuleData));
            }
        }
        if (items != null) {
            emptyView.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
            // Each call installs a new adapter holding only these items, so a refresh replaces the
            // list rather than appending to it.
            MediaListAdapter adapter = new MediaListAdapter();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
        }
    }

    void stopRefreshing() {
        layout.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The SwipeRefreshLayout is the root and must be stored in layout before
        // setupRefreshLayout runs.
        layout = (SwipeRefreshLayout)inflater.inflate(R.layout.swiperefresh_scroll_main_container,
                container, false);

        // With attachToRoot true, inflate returns the root, so view is the same object as layout
        // and must implement ScrollableContainer for the cast below.
        View view = inflater.inflate(R.layout.fragment_infomodule,
                layout, true);
        setupRefreshLayout();

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        ((ScrollableContainer) view).setScrollableChild(recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        addSubscription(TorlaNixApiClient.getInfoModuleRecommandation(2255)
                .subscribe(new RecommendationSubscriber(this, false)));

        emptyView = view.findViewById(R.id.empty_view);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Only a standalone fragment, with no parent, changes the toolbar; as a tab it leaves the
        // menu to the parent.
        if (this.getParentFragment() == null) {
            this.toolbarMenu.hideMenuItems(false, false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The title is set only when standalone and attached.
        if (this.getParentFragment() == null) {
            String title = getInfoModuleTitle();
            if (this.isAdded()) {
                ActionBarDelegate.setTitle(title, this.activity);
            }
        }

        recyclerView.setOnScrollListener(new ForwardingScrollListener(null));

        ImageView emptyImage = (ImageView) emptyView.findViewById(R.id.empty_image);
        emptyImage.setImageResource(R.drawable.ic_space_experience);
        TextView emptyTextView = (TextView) emptyView.findViewById(R.id.empty_title);
        emptyTextView.setText("目前暫時沒有內容");
    }

    /**
     * Standalone screens use the string resource. As a tab, the InfoModule entry of
     * TabTitles.screenNames is used, falling back to the resource when the entry is missing or
     * empty.
     */
    private String getInfoModuleTitle() {

        if (this.getParentFragment() == null) {
            return this.getString(R.string.activity_title_homepagelevel2_infomodule);
        }

        String title = TabTitles.screenNames.get(ShopPagerController.ShopPageType.InfoModule.name());

        if (title == null) {
            title = "";
        }

        if (title.isEmpty()) {
            title = this.getString(R.string.activity_title_homepagelevel2_infomodule);
        } else {
            title = TabTitles.screenNames.get(ShopPagerController.ShopPageType.InfoModule.name());

            if (title == null) {
                title = "";
            }
        }
        return title;
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.setScreenName2(getString(R.string.ga_label_screen_info_module));
        Analytics.sendScreenHit();
        // Registration is paired with unregister in onStop, since EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread for each event posted while started; navigates with the event's
     * data type, content id and this screen's title.
     */
    public void onEventMainThread(InfoModuleDetailEvent event){
        FragmentActivity activity = getActivity();
        String infoModuleTitle = this.getInfoModuleTitle();
        NavigationHelper.buildInfomoduleDetailRoute(event.getInfoModuleDataType(), event.getContentId(), infoModuleTitle)
                .navigate(activity);
    }

    @Override
    public void onRefresh() {
        // Same request as the first load, flagged true as a refresh.
        addSubscription(TorlaNixApiClient.getInfoModuleRecommandation(2255)
                .subscribe(new RecommendationSubscriber(this, true)));
    }

}
