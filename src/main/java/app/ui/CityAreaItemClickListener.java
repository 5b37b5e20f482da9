/*
 * Click handler for one group row of the store tree. On click it copies that group's id and type
 * from the adapter's groups list into the adapter's storeId and storeType fields. It then posts
 * those two values as a store-tree event.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.newo2o.CityAreaListDataList;

final class CityAreaItemClickListener implements View.OnClickListener
{
    private StoreTreeAdapter adapter;

    private int position;

    CityAreaItemClickListener(final StoreTreeAdapter storeTreeAdapter, final int position)
    {
        this.adapter = storeTreeAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view)
    {
        this.adapter.storeId = ((CityAreaListDataList) adapter.groups.get(position)).getId();
        this.adapter.storeType = ((CityAreaListDataList) adapter.groups.get(position)).getType();
        StoreTreeAdapter.postStoreTreeEvent(this.adapter.storeId, this.adapter.storeType);
    }
}
