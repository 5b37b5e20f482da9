/*
 * Shows recently browsed sale pages in a grid. On each resume it reads a comma-separated id record
 * from shared preferences, reverses it and sends one request for those pages; onRequestFinished
 * then replaces the adapter's list. Item taps arrive as EventBus events, received only between
 * onStart and onStop, and open the product page. A radio banner group switches the list layout,
 * and its checked button follows the listMode argument.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.event.salepagelistevent.SalePageListClickEvent;

import java.util.ArrayList;
import java.util.Collections;

import de.greenrobot.event.EventBus;

public class RecentBrowseFragment extends BaseNetworkFragment {

    SalePageCategoryAdapter adapter;
    HeaderRecyclerView recyclerView;
    ImageView emptyImage;
    RecyclerView.ItemDecoration itemDecoration;
    ListMode listMode;

    private SharedPreferences preferences;
    private ProgressBar progressBar;
    private RadioBannerGroup bannerGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Multi-process mode makes the preferences reload from disk when they are fetched here,
        // which picks up a record written by another process. listMode must be present in the
        // arguments, because onStart uses its ordinal.
        preferences = getActivity().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_MULTI_PROCESS);
        listMode = (ListMode) getArguments().getSerializable("com.torlanix.extra.listMode");
        itemDecoration = new SpacingItemDecoration();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_browse_index, container, false);
        emptyImage = (ImageView) root.findViewById(R.id.browse_remind_image);

        //region initialize layout
        LinearLayout headerLayout = (LinearLayout) root.findViewById(R.id.header_layout);
        bannerGroup = (RadioBannerGroup) root.findViewById(R.id.switch_view_mode_btn_layout);

        ImageView dialogButton = (ImageView) root.findViewById(R.id.index_btn_dialog);

        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setButtonColors(dialogButton, -11752116, -11752116);

        bannerGroup.setRadioBannerOnClickListener(new LayoutModeChangeListener(this));

        root.findViewById(R.id.recent_browse_clear).setOnClickListener(new ConfirmDialogClickListener(this));

        TextView categoryText = (TextView) root.findViewById(R.id.index_category_text);
        AppContext.getAppResources();
        categoryText.setTextColor(-14254038);
        //endregion

        progressBar = (ProgressBar) root.findViewById(R.id.browse_product_progress);

        //region recyclerview
        recyclerView = (HeaderRecyclerView) root.findViewById(R.id.my_recycler_view);
        final RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SalePageCategoryAdapter();
        recyclerView.setAdapter(adapter);

        //endregion

        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_container);
        // Pull-to-refresh is disabled; the list reloads on resume instead.
        swipeLayout.setEnabled(false);

        // The header moves with scrolling through this listener, which is given the product item
        // height dimension.
        HideOnScrollListener slideUpDownScrollListener = new HideOnScrollListener(headerLayout, AppHelper.getDimenPixelSize
                (R.dimen.item_product_height));
        recyclerView.setOnScrollListener(new ForwardingScrollListener(slideUpDownScrollListener));

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();

        Analytics.setScreenName2(getString(R.string.ga_screen_my_favorites));
        Analytics.sendScreenHit();

        // Checks the banner child at listMode's ordinal, so the group's children must be in the
        // same order as the ListMode constants.
        bannerGroup.check(bannerGroup.getChildAt(listMode.ordinal()).getId());

        // Registering here and unregistering in onStop limits click events to the time the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (isAdded()) {
            ActionBarDelegate.setTitle(activity.getString(R.string.index_recent_browse), activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //recent
        String recentList = preferences.getString("com.torlanix.browse.record", null);

        ArrayList<Integer> recentListIds = null;

        if (recentList != null) {
            //parse
            String[] ids = recentList.split(",");
            recentListIds = new ArrayList<>();

            for (int i = 0; i < ids.length; i++) {
                String id = ids[i].trim();

                if (!"".equals(id)) {
                    recentListIds.add(Integer.parseInt(id));
                }
            }

            Collections.reverse(recentListIds);
        }

        if (recentListIds != null && recentListIds.size() > 0) {
            Request request = new Request(302);

            request.setMemoryCacheEnabled(true);
            // The list's toString gives "[30, 7, 12]", and the regex strips the brackets and
            // whitespace, so "30,7,12" is sent.
            request.put("com.torlanix.extra.ids",
                    recentListIds.toString().replaceAll("[\\s\\[\\]]", ""));

            // Calls the base sendRequest directly, then shows the progress bar and hides the empty
            // image itself.
            super.sendRequest(request);
            this.progressBar.setVisibility(View.VISIBLE);
            this.emptyImage.setVisibility(View.GONE);
        } else {
            // With no ids only the empty image is shown, and the adapter keeps its previous pages.
            this.emptyImage.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public final void sendRequest(Request request) {
        // Shows the progress bar for every request sent through this override.
        super.sendRequest(request);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {

        // Only requests this fragment tracks are handled, and each is removed once finished; the
        // progressBar check skips the work before the view exists.
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);

            if (this.progressBar != null) {
                this.progressBar.setVisibility(View.GONE);

                switch (request.getRequestType()) {
                    case 302:
                        progressBar.setVisibility(View.GONE);
                        // Clears the adapter and then fills it with the returned pages, replacing
                        // earlier results.
                        ArrayList salePageList = resultData.getParcelableArrayList("com.torlanix.extra.salePageListByIds");
                        adapter.salePages.clear();
                        adapter.notifyDataSetChanged();
                        adapter.salePages.addAll(salePageList);
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * EventBus calls this on the main thread because of its method name. It opens the tapped sale
     * page with slide animations, category id -1 and the shop page source.
     */
    public void onEventMainThread(SalePageListClickEvent event) {
        SalePageShort salePageShort = event.getSalePageShort();
        FragmentActivity context = getActivity();

        Bundle bundle = ProductPlusAdapter.createArguments(salePageShort.SalePageId, -1, PageSource.Shop, null);
        ActivityNavigator launcher = new ActivityNavigator();
        launcher.enterAnim = R.anim.right_in;
        launcher.exitAnim = R.anim.left_out;
        launcher.activityClass = ProductPlusAdapter.class;
        launcher.extras = bundle;
        launcher.navigate(context);
    }
}
