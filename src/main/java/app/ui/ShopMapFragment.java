/*
 * Shows a list of stores as map markers, frames the camera around them and routes taps on them.
 * onCreate reads the store list, the user's location and the mode from the arguments. onCreateView
 * nests the base map view in this layout and wires the two buttons, and onActivityCreated asks for
 * the map. onMapReady then adds one marker per store and fills markerMap from marker id to that
 * store. The static accessors let the listeners and the message handler reach markerMap and build
 * intents, and an info window tap opens a store's detail through onMarkerMessage.
 */
package app.ui;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torlanix.data.model.newo2o.LocationListDataList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the stores handed in as markers on a map. A tapped marker offers directions to its store;
 * in the list mode its info window opens the store's detail. Opened with the store list, the mode
 * and, if known, the user's location.
 */
public class ShopMapFragment extends BaseMapFragment implements OnMapReadyCallback {

    /**
     * Maps the "shopType" argument string to a mode; only the value of SHOP_TYPE_DETAIL switches
     * away from the list default.
     */
    public enum ShopType {
        SHOP_TYPE_LIST("list"),
        SHOP_TYPE_DETAIL("detail");

        public final String value;

        ShopType(String value) {
            this.value = value;
        }
    }

    /**
     * Stays SHOP_TYPE_LIST unless onCreate finds the detail value in the arguments.
     */
    ShopType shopType = ShopType.SHOP_TYPE_LIST;
    /**
     * A raw list of LocationListDataList read from the arguments, and onMapReady casts each of its
     * elements.
     */
    ArrayList shopList;
    Location myLocation;
    GoogleMap map;
    /**
     * In detail mode onMapReady sets this to the store whose info window it opens.
     */
    LocationListDataList selectedShop;
    View shopListButton;

    /**
     * Keyed by the map's marker id, so that a tapped marker leads back to the store it was made
     * for; only onMapReady fills it.
     */
    private HashMap<String, MarkerData> markerMap = new HashMap<>();
    private MarkerMessageHandler markerMessageHandler = new MarkerMessageHandler(this);

    static Handler getMarkerMessageHandler(ShopMapFragment fragment) {
        return fragment.markerMessageHandler;
    }

    static HashMap getMarkerMap(ShopMapFragment fragment) {
        return fragment.markerMap;
    }

    /**
     * The map app's directions to the store.
     */
    static Intent getShopIntent(ShopMapFragment fragment, LocationListDataList shop) {
        // For example, latitude "25.03", longitude "121.5" and name "A B" give
        // geo:25.03,121.5?q=25.03,121.5(A%20B); the name is encoded so that spaces and reserved
        // characters in it don't break the URI.
        String position = shop.getLatitude() + "," + shop.getLongitude();
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + position + "?q=" + position + "(" + Uri.encode(shop.getName()) + ")"));
    }

    /**
     * Opens the detail of the store behind the marker whose info window was tapped.
     */
    static void onMarkerMessage(ShopMapFragment fragment, Marker marker) {
        // A marker with no entry in markerMap yields null and the tap is ignored, and the same
        // happens once the fragment has no activity.
        MarkerData markerData = fragment.markerMap.get(marker.getId());
        if (markerData == null || fragment.getActivity() == null) {
            return;
        }
        // The bundle carries the store's location data to the detail screen that
        // ContentRedirectBuilder opens.
        Bundle bundle = new Bundle();
        bundle.putParcelable("o2oStore", markerData.getLocationData());
        ContentRedirectBuilder.create(StoreDetailFragment.class)
                .setExtras(bundle)
                .navigate(fragment.getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The arguments must be set. A missing location leaves myLocation null, which later hides
        // the bounds button.
        this.shopList = arguments.getParcelableArrayList("com.torlanix.o2oshop.shopList");
        this.myLocation = arguments.getParcelable("com.torlanix.o2oshop.MyLocation");
        // Any other or missing shopType value keeps the list mode.
        if (ShopType.SHOP_TYPE_DETAIL.value.equals(arguments.getString("shopType"))) {
            this.shopType = ShopType.SHOP_TYPE_DETAIL;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's map view is created first and then placed inside this layout's
        // container, alongside the buttons.
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_shop_map, container, false);
        ((FrameLayout) view.findViewById(R.id.shop_map_container)).addView(mapView);

        // The directions button gets its listener here, and in detail mode onMapReady makes it
        // clickable and visible.
        this.shopListButton = view.findViewById(R.id.shop_map_directions);
        this.shopListButton.setOnClickListener(new LocationClickListener(this));
        View boundsButton = view.findViewById(R.id.shop_map_my_location);
        boundsButton.setOnClickListener(new MapBoundsClickListener(this));
        // The bounds button shows only when a user location came with the arguments.
        boundsButton.setVisibility(this.myLocation != null ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set only when the fragment is added to its activity.
        if (isAdded()) {
            ActionBarDelegate.setTitle(this.activity.getString(R.string.webview_map_title), this.activity);
        }
        // onMapReady runs later, once the map this call asks for is ready.
        getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        this.map.setOnMarkerClickListener(new MarkerClickListener(this));
        this.map.setOnInfoWindowClickListener(new InfoWindowClickListener(this));
        this.map.setOnInfoWindowCloseListener(new InfoWindowCloseListener(this));

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // Holds the last marker added once the loop ends, or stays null when the list is empty.
        Marker marker = null;
        for (Object item : this.shopList) {
            LocationListDataList shop = (LocationListDataList) item;
            // Coordinates arrive as strings, so a non-numeric one throws NumberFormatException and
            // stops the loop.
            LatLng position = new LatLng(Double.parseDouble(shop.getLatitude()), Double.parseDouble(shop.getLongitude()));
            marker = this.map.addMarker(new MarkerOptions().position(position).title(shop.getName()).snippet(shop.getAddress()));
            this.markerMap.put(marker.getId(), new MarkerData(marker, shop));
            boundsBuilder.include(position);
        }
        // With no store there is nothing to frame, and building bounds with no points would throw,
        // so the camera stays where it is.
        if (marker == null) {
            return;
        }
        // Animates the camera until all markers fit with 50 pixels of padding; a single store
        // gives bounds of one point.
        this.map.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 50));

        // A single store's map opens on that store, ready for directions.
        if (this.shopType == ShopType.SHOP_TYPE_DETAIL) {
            // The last marker added is the one shown, so a detail map given a single store opens
            // on that store.
            this.selectedShop = this.markerMap.get(marker.getId()).getLocationData();
            this.shopListButton.setClickable(true);
            this.shopListButton.setVisibility(View.VISIBLE);
            marker.showInfoWindow();
        }
    }
}
