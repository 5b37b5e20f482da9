/*
 * Dialog button listener that opens the shop list through NavigationHelper only when Play services
 * report SUCCESS for the fragment's context. It passes the fragment's category id, the list shop
 * type and the fragment's location.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

final class PlayServicesUpdateListener implements DialogInterface.OnClickListener {
    private LocationListFragment ball;
    PlayServicesUpdateListener(LocationListFragment truck) {
        this.ball = truck;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Flag that becomes 1 only on a SUCCESS result; any other status leaves it 0 and skips
        // navigation.
        int available = 0;
        Object shop = ball;
        Object rocket = LocationListFragment.getContext(ball);
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        if (googleApiAvailability.isGooglePlayServicesAvailable(((Context)rocket)) == ConnectionResult.SUCCESS) {
            available = 1;
        }

        if (available != 0) {
            NavigationHelper.openO2oShopList(ball.getActivity(), ((LocationListFragment) shop).searchParams.categoryId, ShopMapFragment.ShopType.SHOP_TYPE_LIST.value, ball.searchParams.location);
        }
    }
}
