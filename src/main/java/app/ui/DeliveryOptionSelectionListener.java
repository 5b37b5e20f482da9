/*
 * Makes the delivery rows behave as one radio group per temperature class. When a row is tapped,
 * each adapter item of the same temperature type is marked selected if its id equals the tapped
 * one and unselected otherwise. Items of other classes keep their state, and the whole list is
 * then rebound.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import java.util.Iterator;

final class DeliveryOptionSelectionListener implements DeliveryTypeAdapter.OnItemSelectedListener
{
    private DeliveryOptionFragment fragment;

    DeliveryOptionSelectionListener(DeliveryOptionFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(DeliveryTypeData data)
    {
        // Only one option may be selected within the same temperature group
        if(data.temperatureType.equals(TemperatureTypeDef.Normal.name()))
        {
            // Example: normal rows A (selected) and B with B tapped leave A unselected and B
            // selected, while freezer rows are untouched.
            Iterator iterator = fragment.adapter.items.iterator();

            while(iterator.hasNext())
            {
                DeliveryTypeData item = (DeliveryTypeData)iterator.next();
                // Header entries carry a *_HEAD marker as their temperature type, as the adapter
                // reads it, so they never match here and their deliveryType is never read.
                if(item.temperatureType.equals(TemperatureTypeDef.Normal.name()))
                {
                    if(item.deliveryType.getId().equals(data.deliveryType.getId()))
                    {
                        item.deliveryType.setIsSelected(true);
                    } else
                    {
                        item.deliveryType.setIsSelected(false);
                    }
                }
            }

            // notifyDataSetChanged rebinds every row, so the previously selected row also loses
            // its checked radio button and bold fee.
            fragment.adapter.notifyDataSetChanged();
            return;
        }

        if(data.temperatureType.equals(TemperatureTypeDef.Freezer.name()))
        {
            Iterator iterator = fragment.adapter.items.iterator();
            while(iterator.hasNext())
            {
                DeliveryTypeData item = (DeliveryTypeData)iterator.next();
                if(item.temperatureType.equals(TemperatureTypeDef.Freezer.name()))
                {
                    if(item.deliveryType.getId().equals(data.deliveryType.getId()))
                    {
                        item.deliveryType.setIsSelected(true);
                    } else
                    {
                        item.deliveryType.setIsSelected(false);
                    }
                }
            }

            fragment.adapter.notifyDataSetChanged();
            return;
        }

        // The refrigerator branch mirrors the normal one; a tapped item of any other type reaches
        // the end without changing or refreshing anything.
        if(data.temperatureType.equals(TemperatureTypeDef.Refrigerator.name()))
        {
            Iterator iterator = fragment.adapter.items.iterator();

            while(iterator.hasNext())
            {
                DeliveryTypeData item = (DeliveryTypeData)iterator.next();
                if(item.temperatureType.equals(TemperatureTypeDef.Refrigerator.name()))
                {
                    if(item.deliveryType.getId().equals(data.deliveryType.getId()))
                    {
                        item.deliveryType.setIsSelected(true);
                    } else
                    {
                        item.deliveryType.setIsSelected(false);
                    }
                }
            }

            fragment.adapter.notifyDataSetChanged();
            return;
        }
    }
}
