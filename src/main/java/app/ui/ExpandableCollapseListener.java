/*
 * Group-collapse listener that asks the ExpandableListPopupHelper to resize the popup window to
 * the list's current content each time a group closes. It passes the owner's own context, the
 * captured list, adapter, view and window, and -1 as the last argument.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

public final class ExpandableCollapseListener implements ExpandableListView.OnGroupCollapseListener {

    private ExpandableListPopupHelper owner;
    private ExpandableListView listView;
    private StoreTreeAdapter state;
    private View view;
    private Window window;

    public ExpandableCollapseListener(ExpandableListPopupHelper owner, ExpandableListView listView, StoreTreeAdapter state, View view, Window window) {
        this.owner = owner;
        this.listView = listView;
        this.state = state;
        this.view = view;
        this.window = window;
    }

    @Override
    public final void onGroupCollapse(int groupPosition) {
        owner.resizeWindowToContent(owner.context, listView, state, view, window, -1);
    }
}
