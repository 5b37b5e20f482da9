/*
 * Handles taps on a city row of a StoreTreeAdapter's expandable list, working through the
 * adapter's list view, its selection fields and its static event helper.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.newo2o.CityAreaListDataList;

/**
 * A city row of the store tree: a city with areas opens or closes them, a city without areas is
 * chosen.
 */
final class GroupClickListener implements View.OnClickListener {
    private StoreTreeAdapter adapter;
    private int groupPosition;
    private StoreTreeAdapter.GroupViewHolder holder;

    GroupClickListener(StoreTreeAdapter adapter, int groupPosition, StoreTreeAdapter.GroupViewHolder holder) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.getChildrenCount(this.groupPosition) > 0) {
            if (this.adapter.expandableListView.isGroupExpanded(this.groupPosition)) {
                this.adapter.expandableListView.collapseGroup(this.groupPosition);
            } else {
                this.adapter.expandableListView.expandGroup(this.groupPosition);
            }
            // Marking the group selected and redrawing updates the rows; the return keeps a city
            // with areas from being posted as a choice.
            this.adapter.selectedGroup = this.groupPosition;
            this.adapter.notifyDataSetChanged();
            return;
        }
        CityAreaListDataList city = (CityAreaListDataList) this.adapter.getGroup(this.groupPosition);
        // The chosen id and type are stored on the adapter before posting, so the adapter holds
        // the last city picked.
        this.adapter.storeId = city.getId();
        this.adapter.storeType = city.getType();
        StoreTreeAdapter.postStoreTreeEvent(this.adapter.storeId, this.adapter.storeType);
    }
}
