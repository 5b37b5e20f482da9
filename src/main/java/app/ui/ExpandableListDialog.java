package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout.LayoutParams;

/**
 * An expandable list selector dialog.
 */
public final class ExpandableListDialog {

    /**
     * One static holder is shared by every instance, so dismiss() closes only the dialog shown
     * most recently.
     */
    private static DialogHolder holder = new DialogHolder();
    final Context              context;
    private final int          groupId;

    public ExpandableListDialog(Context context, int groupId) {
        this.context = context;
        this.groupId = groupId;
    }

    public final void show() {
        // With no categories loaded, the call only starts loading and returns without a dialog, so
        // the caller has to call show() again once loading finishes.
        if (ShopCategoryManager.getInstance().categories.size() == 0) {
            // Categories are not loaded yet: load them instead of showing the dialog
            ShopCategoryManager.getInstance().loadCategories();
            return;
        }

        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before its content is set, so the window exists and setContentView
        // and getAttributes act on it.
        dialog.show();
        holder.dialog = dialog;

        View layout = LayoutInflater.from(context).inflate(
                R.layout.dialog_expandable_list, null);
        Window window = dialog.getWindow();
        window.setContentView(layout);

        ExpandableListView listView = (ExpandableListView) window
                .findViewById(R.id.dialog_listview);

        CategoryExpandableAdapter adapter =
                new CategoryExpandableAdapter(context, groupId);
        adapter.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        adapter.listView = listView;
        // The inflater and list view are set on the adapter before it is attached, because
        // getGroupView and getChildView are called on it straight away when measuring.
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);

        listView.setOnGroupExpandListener(new GroupExpandListener(this, listView, adapter, layout,
                window));

        listView.setOnGroupCollapseListener(new GroupCollapseListener(this, listView, adapter, layout,
                window));

        // The first sizing passes -1, so only the group rows are counted and no group is expanded
        // yet.
        adjustHeight(context, listView, adapter, layout, window, -1);
        // Runs after the first sizing, so an expanded selection is not yet part of the window
        // height.
        restoreSelection(listView, adapter, groupId);

        window.findViewById(R.id.dialog_close).setOnClickListener(new DialogCloseListener(this));
    }

    /**
     * Adjust the height of the dialog window.
     * 
     * @param context
     *            The dialog context.
     * @param listView
     *            The list view.
     * @param adapter
     *            The list adapter.
     * @param layout
     *            The dialog content layout.
     * @param window
     *            The dialog window.
     * @param selectedGroup
     *            The index of the expanded group, or -1 if none.
     */
    final void adjustHeight(Context context, ExpandableListView listView,
            CategoryExpandableAdapter adapter, View layout, Window window, int selectedGroup) {
        // Calculates the height of the list items
        int totalHeight = measureContentHeight(listView, adapter, selectedGroup);

        // Measure the layout height
        layout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        totalHeight += layout.getMeasuredHeight();

        WindowManager.LayoutParams params = window.getAttributes();
        // The pixel height is turned into dp for the cap. For example, at density 2.0 a total of
        // 900 px is 450 dp, so the height becomes 800 px.
        if ((totalHeight /
                context.getResources().getDisplayMetrics().density)
                > 400.0f) {
            // Limits the height to 400dp.
            params.height =
                    (int) (400.0f *
                            context.getResources().getDisplayMetrics().density);
        } else {
            // A short list gets exactly its measured content plus the height of the layout.
            params.height = totalHeight;
        }

        // Window attributes take effect only when they are written back here. Editing params alone
        // does nothing.
        window.setAttributes(params);
        int height = params.height;
    }

    /**
     * Calculates the total height of all visible elements in the list.
     */
    private static int measureContentHeight(
            ExpandableListView listView,
            CategoryExpandableAdapter adapter,
            int selectedGroup) {
        // Each row is built fresh from the adapter and measured with an unspecified size, so the
        // sum is the height the rows want and not the size they end up with on screen.
        int totalHeight = 0;

        for (int i = 0; i < adapter.getGroupCount(); i++) {
            View groupItem = adapter.getGroupView(i, false, null, listView);
            // Group views get WRAP_CONTENT params before measuring, since a view built with a null
            // parent may have none. Child views are measured without this step.
            groupItem.setLayoutParams(new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            groupItem.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            totalHeight += groupItem.getMeasuredHeight();
        }

        // With -1, children are skipped. Any other value must be a valid group index for
        // getChildrenCount.
        if (selectedGroup == -1) {
            // Returns if there isn't any expanded group
            return totalHeight;
        }

        // Adds up the height of the children
        for (int i = 0; i < adapter.getChildrenCount(selectedGroup); i++) {
            View childItem =
                    adapter.getChildView(selectedGroup, i, false, null, listView);
            childItem.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            totalHeight += childItem.getMeasuredHeight();
        }

        return totalHeight;
    }

    /**
     * Expand the group and select the item.
     * 
     * @param listView
     *            The list view.
     * @param adapter
     *            The list adapter.
     * @param categoryId
     *            The ID of the category to be selected.
     */
    private static void restoreSelection(ExpandableListView listView,
            CategoryExpandableAdapter adapter,
            int categoryId) {
        // Finds the selected category in the adapter
        int selectedPosition[] =
                ShopCategoryManager.getInstance().findCategoryPosition(categoryId);
        // The result holds the group index at [0] and the child index at [1]. A child of -1 means
        // only a group matched.
        int selectedGroupPosition = selectedPosition[0];
        int selectedChildPosition = selectedPosition[1];

        AppHelper.noOp();

        // A group-only match just scrolls to that group and leaves it collapsed.
        if (selectedChildPosition == -1) {
            listView.setSelection(selectedGroupPosition);
        } else {
            // Selects the item
            listView.setSelectedChild(
                    selectedGroupPosition,
                    selectedChildPosition,
                    true);
            // Expands the group if it has children
            if (adapter.getChildrenCount(selectedGroupPosition) > 0) {
                // expandedGroup is recorded alongside the expand, so the adapter and the expand
                // listener agree on which group is open.
                adapter.listView.expandGroup(selectedGroupPosition);
                adapter.selectedGroup = selectedGroupPosition;
            }
        }
    }

    /**
     * Dismiss the dialog.
     */
    public static void dismiss() {
        DialogHolder dialogHolder = holder;
        // Safe to call when nothing is showing. The holder is cleared either way, so a second call
        // does nothing.
        if (dialogHolder.dialog != null) {
            dialogHolder.dialog.dismiss();
        }
        dialogHolder.dialog = null;
    }

    public static final class DialogHolder {
        DialogInterface dialog;
    }
}
