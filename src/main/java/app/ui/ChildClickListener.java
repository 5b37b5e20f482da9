/*
 * On a tap, reads the area at the group and child positions fixed when the listener was made,
 * stores its id and type as the adapter's current choice, and posts the same pair through
 * StoreTreeAdapter.postStoreTreeEvent.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.newo2o.CityAreaDataAreaList;

/**
 * An area row of the store tree: the area is chosen.
 */
final class ChildClickListener implements View.OnClickListener {
    private StoreTreeAdapter adapter;
    private int groupPosition;
    private int childPosition;

    ChildClickListener(StoreTreeAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final void onClick(View view) {
        CityAreaDataAreaList area = (CityAreaDataAreaList) this.adapter.getChild(this.groupPosition, this.childPosition);
        this.adapter.storeId = area.getId();
        this.adapter.storeType = area.getType();
        StoreTreeAdapter.postStoreTreeEvent(this.adapter.storeId, this.adapter.storeType);
    }
}
