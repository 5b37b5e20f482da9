/*
 * Handles a later page of pickup locations by appending the returned entries to the adapter's list
 * and refreshing it.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.LocationList;
import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;

import java.util.ArrayList;

final class PickupLocationAppendSubscriber extends ErrorSubscriber
{
    private PickupLocationFragment fragment;

    PickupLocationAppendSubscriber(PickupLocationFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object data)
    {
        LocationListForPickup response = (LocationListForPickup) data;
        // A null progress bar means onCreateView has not set up the view yet, and the response is
        // then dropped.
        if(fragment.progressBar != null)
        {
            ArrayList<LocationWrapper> temp = new ArrayList<>();
            // Only a response with code API0001 and a non-null location list is used; otherwise
            // the list stays as it was, and the progress bar is left alone in either case.
            if(ApiReturnCode.API0001.name().equals(response.getReturnCode()) && response.getLocationListForPickUpData
                    () != null && response.getLocationListForPickUpData().getLocationLists() != null)
            {
                for(LocationList location : response.getLocationListForPickUpData().getLocationLists())
                {
                    temp.add(new LocationWrapper(location));
                }

                fragment.adapter.items.addAll(temp);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
