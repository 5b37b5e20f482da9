/*
 * Handles the first page of pickup locations: it hides the progress bar and swaps the adapter's
 * list for a new one built from the response.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.LocationList;
import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;

import java.util.ArrayList;

final class PickupLocationReplaceSubscriber extends ErrorSubscriber
{
    private PickupLocationFragment fragment;

    PickupLocationReplaceSubscriber(PickupLocationFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object data)
    {
        LocationListForPickup response = (LocationListForPickup) data;
        if(fragment.progressBar != null)
        {
            // The bar is hidden for any response once the view exists, even when the return code
            // check below fails.
            fragment.progressBar.setVisibility(View.GONE);

            ArrayList<LocationWrapper> temp = new ArrayList<>();
            if(ApiReturnCode.API0001.name().equals(response.getReturnCode()) && response.getLocationListForPickUpData
                    () != null && response.getLocationListForPickUpData().getLocationLists() != null)
            {
                for(LocationList location : response.getLocationListForPickUpData().getLocationLists())
                {
                    temp.add(new LocationWrapper(location));
                }

                // Assigning a new list drops whatever the adapter held before; when the check
                // fails, the old list and its count stay.
                fragment.adapter.items = temp;
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
