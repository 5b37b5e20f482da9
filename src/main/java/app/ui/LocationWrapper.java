/*
 * Holds one pickup location for the list; getLocation and getLocationList both return the same
 * stored instance.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.LocationList;

public class LocationWrapper
{
    public LocationList getLocation()
    {
        return getLocationList();
    }

    LocationList location;

    public LocationWrapper(LocationList location)
    {
        this.location = location;
    }

    public LocationList getLocationList()
    {
        return this.location;
    }
}
