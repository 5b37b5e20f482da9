package app.ui;

import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

/**
 * Shrinks the dialog back to the group rows when a group closes.
 */
final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    private ExpandableListDialog host;
    private ExpandableListView listView;
    private CategoryExpandableAdapter adapter;
    private View anchorView;
    private Window window;

    GroupCollapseListener(ExpandableListDialog host, ExpandableListView listView,
                          CategoryExpandableAdapter adapter, View anchorView, Window window) {
        this.host = host;
        this.listView = listView;
        this.adapter = adapter;
        this.anchorView = anchorView;
        this.window = window;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        // -1: no group is open, so only the group rows count.
        host.adjustHeight(this.host.context, this.listView, adapter, anchorView, window, -1);
    }
}
