/*
 * Backs the delivery option list with a flat list of DeliveryTypeData in which header entries and
 * option rows sit side by side. getItemViewType maps each entry's temperature type to a view type,
 * and onCreateViewHolder inflates a header or option layout for it. onBindViewHolder then hands
 * the entry to the holder's bind. The list and listener are package-visible so the fragment can
 * attach the listener and the selection listener can edit items.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import java.util.ArrayList;

public final class DeliveryTypeAdapter extends RecyclerView.Adapter
{
    /**
     * Raw list holding DeliveryTypeData; callers change it in place and then call
     * notifyDataSetChanged.
     */
    ArrayList items;
    OnItemSelectedListener listener;
    private final boolean hideHeaders;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Every holder this adapter creates must be a ShippingViewHolder, or this cast throws.
        ShippingViewHolder viewHolder = (ShippingViewHolder) holder;
        DeliveryTypeData data = (DeliveryTypeData) items.get(position);

        viewHolder.bind(data);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 3)
        {
            View view = inflater.inflate(R.layout.item_delivery_type_head, parent, false);
            DeliveryTypeViewHolder holder = new DeliveryTypeViewHolder(view);

            return holder;

        } else if (viewType == 0)
        {
            // Inflated without a parent, so the layout params come from DeliveryTypeViewHolder2,
            // which sets a full-width row of fixed height.
            View view = inflater.inflate(R.layout.item_delivery_type2, null);
            DeliveryTypeViewHolder2 holder = new DeliveryTypeViewHolder2(view, hideHeaders, listener);

            return holder;

        } else if (viewType == 4)
        {
            View view = inflater.inflate(R.layout.item_delivery_type_head2, parent, false);
            DeliveryTypeViewHolder holder = new DeliveryTypeViewHolder(view);

            return holder;

        } else if (viewType == 1)
        {
            View view = inflater.inflate(R.layout.item_delivery_type2, null);
            DeliveryTypeViewHolder2 holder = new DeliveryTypeViewHolder2(view,hideHeaders, listener);

            return holder;

        } else if (viewType == 5)
        {
            View view = inflater.inflate(R.layout.item_delivery_type_head3, parent, false);
            DeliveryTypeViewHolder holder = new DeliveryTypeViewHolder(view);

            return holder;

        } else if (viewType == 2)
        {
            View view = inflater.inflate(R.layout.item_delivery_type2, null);
            DeliveryTypeViewHolder2 holder = new DeliveryTypeViewHolder2(view, hideHeaders, listener);

            return holder;
        }

        // View type 6, for any unrecognized temperature type, gets an empty TextureView whose
        // holder binds nothing.
        TextureView textureView = new TextureView(parent.getContext());
        return new PlaceholderViewHolder(this, textureView);
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position)
    {
        // Option rows map to 0 (normal), 1 (freezer) and 2 (refrigerator); the header markers map
        // to 3, 4 and 5 in the same class order.
        String option = ((DeliveryTypeData) items.get(position)).temperatureType;

        if (option.equals(TemperatureTypeDef.Normal.name()))
        {
            return 0;

        } else if (option.equals(TemperatureTypeDef.Freezer.name()))
        {
            return 1;

        } else if (option.equals(TemperatureTypeDef.Refrigerator.name()))
        {
            return 2;

        } else if (option.equals("NORMAL_HEAD"))
        {
            return 3;

        } else if (option.equals("FREEZER_HEAD"))
        {
            return 4;

        } else if (option.equals("REFRIGERATOR_HEAD"))
        {
            return 5;

        } else
        {
            return 6;
        }
    }

    public DeliveryTypeAdapter(ArrayList<DeliveryTypeData> items, boolean hideHeaders)
    {
        super();

        this.items = items;
        // Handed to every option row holder; the fragment sets it true only when the list holds
        // normal types alone.
        this.hideHeaders = hideHeaders;
    }

    public interface OnItemSelectedListener
    {
        void onItemSelected(DeliveryTypeData data);
    }
}
