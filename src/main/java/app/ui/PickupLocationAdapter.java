/*
 * Lists pickup locations, each shown through a LocationViewHolder inflated from the location item
 * layout; the items list is package-visible because the subscribers replace or extend it before
 * calling notifyDataSetChanged.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class PickupLocationAdapter extends RecyclerView.Adapter
{
    ArrayList items = new ArrayList();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Every view type gets a LocationViewHolder, so each item must be a LocationWrapper.
        BindableViewHolder viewHolder = (BindableViewHolder) holder;
        viewHolder.bind(this.items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);

        return new LocationViewHolder(view);
    }

    @Override
    public final int getItemCount()
    {
        return this.items.size();
    }
}
