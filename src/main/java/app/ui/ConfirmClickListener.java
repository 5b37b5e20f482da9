/*
 * Confirms the delivery choice: on click it collects each listed delivery type's id and selected
 * flag, hands them with the fragment's selected group index to the cart store, marks the cart
 * state done and closes the activity.
 */
package app.ui;

import android.view.View;

import java.util.HashMap;
import java.util.Iterator;

final class ConfirmClickListener implements View.OnClickListener
{
    private DeliveryOptionFragment fragment;

    ConfirmClickListener(DeliveryOptionFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        HashMap<String, Boolean> selection = new HashMap<>();
        Iterator iterator = fragment.adapter.items.iterator();
        while(iterator.hasNext())
        {
            DeliveryTypeData item = (DeliveryTypeData) iterator.next();
            // Items whose deliveryType is null are left out of the map, and a repeated id keeps
            // the flag of the later item.
            if(item.deliveryType != null)
            {
                selection.put(item.deliveryType.getId().toString(), item.deliveryType.getIsSelected());
            }
        }

        CartStateStore.getInstance().selectShippingType(fragment.selectedIndex, selection);
        CartStateStore.getInstance().state = CartStateStore.CartState.STATE_DONE;
        fragment.getActivity().finish();
    }
}
