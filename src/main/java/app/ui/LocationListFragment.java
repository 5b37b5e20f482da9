/*
 * Keeps one list of stores in searchParams, fills it from the shop's location API and copies it
 * into the adapter each time results arrive. The whole-list request carries the device's
 * coordinates when LocationHelper has them, and handleLocationFound reloads it. A city or area
 * picked in the store tree arrives over EventBus and replaces the list through a city, area or
 * overseas request. The city-area tree is fetched once at start and feeds both the pick dialog and
 * the area title. Every request joins one CompositeSubscription, which is cleared on destroy.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.data.model.newo2o.CityAreaListRoot;
import com.torlanix.data.model.newo2o.LocationListByCityRoot;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.data.model.newo2o.LocationListRoot;
import com.torlanix.event.NewStoreTreeEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;
import rx.subscriptions.CompositeSubscription;

/**
 * The store directory: every store, nearest first once the device's location is known, or the
 * stores of the city or area picked in the store tree. A store opens its detail; the map button
 * shows the listed stores on a map.
 */
public class LocationListFragment extends Fragment {

    /**
     * What the list shows: the stores (categoryId) and the location they are sorted from.
     */
    static final class SearchParams {
        /**
         * The stores shown, in display order; addLocations appends to it and sorts it.
         */
        ArrayList<LocationListDataList> categoryId = new ArrayList<>();
        /**
         * The origin for nearest-first sorting and the coordinates sent with the whole-list
         * request; null until a location is known.
         */
        Location location;
    }

    SearchParams searchParams = new SearchParams();
    LocationHelper locationHelper;

    private int shopId;
    private CityAreaListRoot cityAreas;
    /**
     * In a tree pick, storeType 1 means a city and 2 an area, and storeId is its id. Any other
     * value loads the overseas list. A value of 0, the int default before any pick, also lets a
     * location fix reload and sort the whole list.
     */
    private int storeId;
    private int storeType;
    private LocationListAdapter adapter;
    private TextView areaText;
    private TextView emptyText;
    private ProgressBar progressBar;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public static LocationListFragment newInstance(int shopId) {
        LocationListFragment fragment = new LocationListFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreate.
        args.putInt("com.torlanix.o2oshop.shoplist.ShopId", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static helpers that reach the fragment's private fields and methods, taking the fragment as
     * an argument.
     */
    static Context getContext(LocationListFragment fragment) {
        return fragment.getActivity();
    }

    static void clearLocations(LocationListFragment fragment) {
        fragment.searchParams.categoryId.clear();
    }

    static void showLocations(LocationListFragment fragment, LocationListByCityRoot root) {
        fragment.addLocations(root.getLocationListData());
    }

    static void showLocations(LocationListFragment fragment, LocationListRoot root) {
        fragment.addLocations(root.getLocationListData());
    }

    static void showLoading(LocationListFragment fragment) {
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    static void handleLocationList(LocationListFragment fragment, LocationListByCityRoot root) {
        // Clears the list before adding, so the city's stores replace it; showLocations on its own
        // appends.
        clearLocations(fragment);
        showLocations(fragment, root);
    }

    static void handleCityAreas(LocationListFragment fragment, CityAreaListRoot root) {
        fragment.cityAreas = root;
    }

    /**
     * The device's location is known: the whole list is fetched again, nearest first.
     */
    static void handleLocationFound(LocationListFragment fragment) {
        fragment.searchParams.location = fragment.locationHelper.lastLocation;
        // A narrowed list is left as it is, and the stored location waits for the next whole-list
        // load.
        if (fragment.storeType == 0) {
            fragment.loadAllStores();
        }
    }

    final void showLocationError() {
        // Only the spinner is hidden; the list already shown stays.
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Falls back to shop 2255 when there are no arguments or the key is absent.
        this.shopId = args != null ? args.getInt("com.torlanix.o2oshop.shoplist.ShopId", 2255) : 2255;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_list, container, false);
        this.areaText = (TextView) view.findViewById(R.id.location_list_area);
        this.emptyText = (TextView) view.findViewById(R.id.location_list_empty);
        this.progressBar = (ProgressBar) view.findViewById(R.id.location_list_progress);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.location_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter = new LocationListAdapter(new StoreSelectListener(this));
        recyclerView.setAdapter(this.adapter);

        this.areaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStoreTree();
            }
        });
        view.findViewById(R.id.location_list_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the listener's positive-button path directly, with no dialog shown and a
                // null dialog interface.
                new PlayServicesUpdateListener(LocationListFragment.this).onClick(null, DialogInterface.BUTTON_POSITIVE);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Inside the home tabs the tab bar names the list; opened alone it names the screen.
        if (getParentFragment() == null && getActivity() instanceof AppCompatActivity) {
            ActionBarDelegate.setTitle(getString(R.string.action_bar_tab_stores), (AppCompatActivity) getActivity());
        }
        // The tree data arrives once, here, and is needed before the area text can open the tree.
        this.subscriptions.add(TorlaNixApiClient.getCityAreaList(this.shopId).subscribe(new CityAreaSubscriber(this)));

        this.locationHelper = LocationHelper.getInstance(getActivity());
        // Read before loadAllStores, so the first request can already carry coordinates and sort
        // by distance.
        this.searchParams.location = this.locationHelper.lastLocation;
        this.locationHelper.callback = new LocationCallbackAdapter(this);
        this.locationHelper.connect();
        loadAllStores();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tree picks arrive only between onStart and onStop. By greenrobot EventBus naming,
        // onEventMainThread handlers run on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Unsubscribes pending requests, so no result reaches this fragment's views after destroy.
        this.subscriptions.clear();
        // The helper's callback is cleared only while it is a LocationCallbackAdapter; a callback
        // of any other type is left in place.
        if (this.locationHelper != null && this.locationHelper.callback instanceof LocationCallbackAdapter) {
            this.locationHelper.callback = null;
        }
        super.onDestroy();
    }

    /**
     * A city or area picked in the store tree: its stores replace the list.
     */
    public void onEventMainThread(NewStoreTreeEvent event) {
        // Closes the tree dialog that showStoreTree registered with the helper.
        ExpandableListPopupHelper.dismissDialog();
        this.storeId = event.getMap().get("com.torlanix.storetree.store_id");
        this.storeType = event.getMap().get("com.torlanix.storetree.store_type");
        this.areaText.setText(findAreaTitle());
        this.progressBar.setVisibility(View.VISIBLE);
        // Example: a pick with store_type 2 and store_id 15 asks getLocationListByArea for area
        // 15, while store_type 0 or 3 falls through to the overseas list.
        if (this.storeType == 1) {
            this.subscriptions.add(TorlaNixApiClient.getLocationListByCity(this.shopId, this.storeId, 0, 100)
                    .subscribe(new LocationByCitySubscriber(this, true)));
        } else if (this.storeType == 2) {
            this.subscriptions.add(TorlaNixApiClient.getLocationListByArea(this.shopId, this.storeId, 0, 100)
                    .subscribe(new LocationListSubscriber2(this, true)));
        } else {
            this.subscriptions.add(TorlaNixApiClient.getOverseaLocationList(this.shopId, 0, 100)
                    .subscribe(new LocationListSubscriber3(this, false)));
        }
    }

    private void loadAllStores() {
        this.progressBar.setVisibility(View.VISIBLE);
        Location location = this.searchParams.location;
        // Without a known location, both coordinates go to the API as null; note that this call
        // takes longitude before latitude.
        this.subscriptions.add(TorlaNixApiClient.getLocationList(this.shopId,
                location != null ? location.getLongitude() : null,
                location != null ? location.getLatitude() : null)
                .subscribe(new LocationListSubscriber(this, true)));
    }

    private void addLocations(List<LocationListDataList> stores) {
        this.progressBar.setVisibility(View.GONE);
        // A null list from the API adds nothing, but the rows and the empty text are still
        // refreshed.
        if (stores != null) {
            this.searchParams.categoryId.addAll(stores);
        }
        // The whole list sorts nearest first while it is not narrowed to a city or an area.
        if (this.searchParams.location != null && this.storeType == 0) {
            DistanceComparator comparator = new DistanceComparator();
            // setOrigin takes latitude first, unlike the API call in loadAllStores.
            comparator.setOrigin(this.searchParams.location.getLatitude(), this.searchParams.location.getLongitude());
            Collections.sort(this.searchParams.categoryId, comparator);
        }
        // The adapter gets a fresh copy each time, so both lists hold the same stores in the same
        // order.
        this.adapter.items.clear();
        this.adapter.items.addAll(this.searchParams.categoryId);
        this.adapter.notifyDataSetChanged();
        // The empty text shows exactly when no row is listed.
        this.emptyText.setVisibility(this.adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private String findAreaTitle() {
        // With no tree data loaded, the title is empty.
        if (CityAreaData.instance == null) {
            return "";
        }
        int[] index = CityAreaData.instance.getGroupAndChildIndex(this.storeId, this.storeType);
        if (CityAreaData.instance.groupList.isEmpty()) {
            return "";
        }
        // A child index of -1 means the pick is the group itself. For example, {2, -1} names group
        // 2, while {2, 0} names the first area of group 2.
        if (index[1] == -1) {
            return CityAreaData.instance.groupList.get(index[0]).getTitle();
        }
        return CityAreaData.instance.groupList.get(index[0]).getCityAreaDataAreaLists().get(index[1]).getTitle();
    }

    /**
     * The store tree of cities and areas, in a dialog; a pick comes back as a NewStoreTreeEvent.
     */
    private void showStoreTree() {
        // Does nothing until handleCityAreas has stored the tree data.
        if (this.cityAreas == null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_expandable_list, null);
        ExpandableListView listView = (ExpandableListView) view.findViewById(R.id.dialog_listview);
        StoreTreeAdapter treeAdapter = new StoreTreeAdapter(getActivity(), this.cityAreas, this.storeId, this.storeType);
        // The adapter's inflater and list view are set before setAdapter hands the adapter to the
        // list.
        treeAdapter.inflater = LayoutInflater.from(getActivity());
        treeAdapter.expandableListView = listView;
        listView.setAdapter(treeAdapter);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).show();
        // Stored where ExpandableListPopupHelper.dismissDialog can find it once a pick arrives.
        ExpandableListPopupHelper.dialogHolder.dialog = dialog;
        view.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Scrolls the tree to the current pick once the adapter is set.
        ExpandableListPopupHelper.scrollToPosition(listView, treeAdapter, this.storeId, this.storeType);
    }
}
