/*
 * Backs a ListView with a list of store employees, one row each showing the employee's full name.
 * The items list must not be null, and getCount, getItem and getView all read it directly.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlanix.data.model.referee.RefereeEmployeeListInfo;

import java.util.ArrayList;

/**
 * One row per employee of a store, by name; a row's item id is the employee's id.
 */
public final class StoreListAdapter extends BaseAdapter {
    ArrayList<RefereeEmployeeListInfo> items;
    private LayoutInflater inflater;

    public StoreListAdapter(Context context, ArrayList<RefereeEmployeeListInfo> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The employee's Id becomes the row id, widened to long.
        return this.items.get(position).Id;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is set again, so inflation happens only when
        // no row is handed in.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.simple_listview_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.simple_listview_item_text)).setText(this.items.get(position).FullName);
        return convertView;
    }
}
