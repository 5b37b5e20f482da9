/*
 * Resizes a dialog each time a group in its category list expands. It hands the dialog's
 * adjustHeight the list, adapter, anchor view and window it was built with, together with the
 * position of the expanded group.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    private ExpandableListDialog host;
    private ExpandableListView listView;
    private CategoryExpandableAdapter adapter;
    private View anchorView;
    private Window window;

    GroupExpandListener(ExpandableListDialog host, ExpandableListView listView,
                               CategoryExpandableAdapter adapter, View anchorView, Window window) {
        this.host = host;
        this.listView = listView;
        this.adapter = adapter;
        this.anchorView = anchorView;
        this.window = window;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        host.adjustHeight(this.host.context, this.listView, adapter, anchorView, window, groupPosition);
    }
}
