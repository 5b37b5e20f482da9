/*
 * Resizes the popup window each time a group expands, passing the expanded group's index so that
 * group's child rows are added to the measured height. It uses the helper's own context together
 * with the list, adapter, extra view and window given at construction.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

public final class GroupExpandListener2 implements ExpandableListView.OnGroupExpandListener
{
    private ExpandableListPopupHelper helper;

    private ExpandableListView listView;

    private StoreTreeAdapter adapter;

    private View measuredView;

    private Window window;

    public GroupExpandListener2(final ExpandableListPopupHelper helper, final ExpandableListView
            listView, final StoreTreeAdapter adapter, final View measuredView, final Window window)
    {
        this.helper = helper;
        this.listView = listView;
        this.adapter = adapter;
        this.measuredView = measuredView;
        this.window = window;
    }

    @Override
    public final void onGroupExpand(final int n)
    {
        this.helper.resizeWindowToContent(helper.context, this.listView, this.adapter,
                this.measuredView, this.window, n);
    }
}
