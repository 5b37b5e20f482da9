/*
 * Keeps the store rows in a plain list that the fragment fills directly. Each row binds a store's
 * name, address and both opening hours. A tap reports that row's store to the listener given at
 * construction.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.newo2o.LocationListDataList;

import java.util.ArrayList;

/**
 * The rows of the store list: name, address and opening hours; a tap chooses the store.
 */
public final class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.StoreViewHolder> {

    public interface OnStoreSelectedListener {
        void onStoreSelected(LocationListDataList store);
    }

    /**
     * Package-visible and filled from outside, so whoever changes it must call
     * notifyDataSetChanged afterwards.
     */
    ArrayList<LocationListDataList> items = new ArrayList<>();
    private OnStoreSelectedListener listener;

    LocationListAdapter(OnStoreSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public final StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new StoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false));
    }

    @Override
    public final void onBindViewHolder(StoreViewHolder holder, int position) {
        // Final so the click listener below captures this row's store.
        final LocationListDataList store = this.items.get(position);
        holder.name.setText(store.getName());
        holder.address.setText(store.getAddress());
        // Each hours value follows a fixed label and is turned into text by String.valueOf.
        holder.weekdayTime.setText("平日營業時間:".concat(String.valueOf(store.getNormalTime())));
        holder.weekendTime.setText("假日營業時間:".concat(String.valueOf(store.getWeekendTime())));
        // A recycled row gets a new listener at each bind, so a tap always reports the store now
        // shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStoreSelected(store);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    static final class StoreViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final TextView weekdayTime;
        final TextView weekendTime;

        /**
         * Looks up the four text views once, so that binding only sets their text.
         */
        StoreViewHolder(View itemView) {
            super(itemView);
            this.name = (TextView) itemView.findViewById(R.id.city_name);
            this.address = (TextView) itemView.findViewById(R.id.address);
            this.weekdayTime = (TextView) itemView.findViewById(R.id.weekday_time);
            this.weekendTime = (TextView) itemView.findViewById(R.id.weekend_time);
        }
    }
}
