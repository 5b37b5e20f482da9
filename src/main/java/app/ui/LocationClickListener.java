/*
 * On click, opens the shop screen built by the map fragment for the selected shop, or for the
 * first listed shop when none is selected.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.newo2o.LocationListDataList;

final class LocationClickListener implements View.OnClickListener {
    private ShopMapFragment host;

    LocationClickListener(ShopMapFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        if (this.host.selectedShop != null) {
            this.host.startActivity(ShopMapFragment.getShopIntent(this.host, this.host.selectedShop));
        } else {
            // Requires shopList to hold at least one entry when no shop is selected.
            this.host.startActivity(ShopMapFragment.getShopIntent(this.host, (LocationListDataList)this.host.shopList.get(0)));
        }
    }
}
