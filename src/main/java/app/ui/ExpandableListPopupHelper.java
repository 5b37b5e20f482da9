/*
 * Sizes a popup window that holds an expandable store list, and moves that list's selection.
 * resizeWindowToContent measures every group row plus the child rows of the selected group, adds
 * the measured height of one extra view, and sets the window to that height, capped at 400dp.
 * scrollToPosition turns two indexes into a group and child index through the shared CityAreaData
 * instance, selects that position, and expands the group when it has children. A static
 * DialogHolder keeps one dialog reference, which dismissDialog closes when it is set.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.torlanix.data.model.newo2o.CityAreaListRoot;

public final class ExpandableListPopupHelper
{
    /**
     * Created once in the static block, so dismissDialog never sees a null holder; its dialog
     * field stays null until a caller assigns it.
     */
    public static DialogHolder dialogHolder;

    public final Context context;

    public CityAreaListRoot cityAreaRoot;

    public int groupPosition;

    public int childPosition;

    public ExpandableListPopupHelper(final Context context, final CityAreaListRoot cityAreaListRoot, final int groupPosition,
            final int childPosition)
    {
        this.context = context;
        this.cityAreaRoot = cityAreaListRoot;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    static
    {
        ExpandableListPopupHelper.dialogHolder = new DialogHolder();
    }

    public void resizeWindowToContent(final Context context, final ExpandableListView expandableListView, final StoreTreeAdapter storeTreeAdapter,
            final View view, final Window window, final int selectedGroup)
    {
        final int measureListHeight = measureListHeight(expandableListView, storeTreeAdapter, selectedGroup);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        int n = measureListHeight + view.getMeasuredHeight();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // cap the window height at 400dp
        if (n / context.getResources().getDisplayMetrics().density > 400.0f)
        {
            // Example: with density 2.0, a total of 1000 px is 500dp, which is over the cap, so
            // the height becomes 800 px. A total of 600 px is 300dp, so the height stays at 600
            // px.
            attributes.height = (int)(400.0f * context.getResources().getDisplayMetrics().density);
        }
        else
        {
            attributes.height = n;
        }
        window.setAttributes(attributes);
    }

    private static int measureListHeight(final ExpandableListView expandableListView, final StoreTreeAdapter storeTreeAdapter, final int selectedGroup)
    {
        int n = 0;
        for (int i = 0; i < storeTreeAdapter.getGroupCount(); ++i)
        {
            // Each row is built fresh with no recycled view and measured with an unspecified spec
            // (size 0, mode 0), so its natural height is what gets added.
            final View groupView = storeTreeAdapter.getGroupView(i, false, null, expandableListView);
            // Group rows get wrap-content layout params before they are measured; child rows are
            // measured with whatever params the adapter gives them.
            groupView.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
            groupView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            n += groupView.getMeasuredHeight();
        }
        // -1 means no group is selected, so only the group rows are counted.
        if (selectedGroup == -1)
        {
            return n;
        }
        for (int j = 0; j < storeTreeAdapter.getChildrenCount(selectedGroup); ++j)
        {
            final View childView = storeTreeAdapter.getChildView(selectedGroup, j, false, null, expandableListView);
            childView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            n += childView.getMeasuredHeight();
        }
        return n;
    }

    public static void scrollToPosition(final ExpandableListView expandableListView, final StoreTreeAdapter storeTreeAdapter, final int n,
            final int n2)
    {
        // Creates the shared CityAreaData instance on first use.
        if (CityAreaData.instance == null)
        {
            CityAreaData.instance = new CityAreaData();
        }
        final int[] groupAndChildIndex = CityAreaData.instance.getGroupAndChildIndex(n, n2);
        final int n3 = groupAndChildIndex[0];
        final int n4 = groupAndChildIndex[1];
        AppHelper.noOp();
        // A child index of -1 means the target is a group itself, so only that group row is
        // selected and nothing is expanded.
        if (n4 == -1)
        {
            expandableListView.setSelection(n3);
            return;
        }
        expandableListView.setSelectedChild(n3, n4, true);
        // The group is expanded and recorded as the adapter's selectedGroup only when it has
        // children. The expansion goes through the adapter's own list reference, not the list
        // passed in.
        if (storeTreeAdapter.getChildrenCount(n3) > 0)
        {
            storeTreeAdapter.expandableListView.expandGroup(n3);
            storeTreeAdapter.selectedGroup = n3;
        }
    }

    public static void dismissDialog()
    {
        if (ExpandableListPopupHelper.dialogHolder.dialog != null)
        {
            ExpandableListPopupHelper.dialogHolder.dialog.dismiss();
        }
    }

    public static final class DialogHolder
    {
        public DialogInterface dialog;
    }
}
