/*
 * Drives an expandable side-bar list from the categories held by the shared ShopCategoryManager.
 * Each top-level category is a group, and the entries of its getNextList are that group's
 * children. Rows whose ShopCategory_Id equals the shopCategoryId passed in are shown as selected.
 * Each group and child row gets a click listener that carries this adapter and the row's
 * positions. notifyDataSetChanged works out whether that id appears on either level, and
 * getGroupView uses the result to decide whether group 0 is highlighted by default.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.category.ShopCategory;
import com.torlanix.event.CategoryTreeEvent;

import com.torlanix.data.model.category.ShopCategory;

import java.util.HashMap;
import java.util.List;

import de.greenrobot.event.EventBus;

public final class CategoryExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Stays false until notifyDataSetChanged finds shopCategoryId among the groups or their
     * children. While it is false and no group is picked, group 0 is highlighted.
     */
    private boolean hasSelectedCategory;
    int shopCategoryId;
    private Context context;
    ShopCategoryManager categoryTree;
    ExpandableListView listView;
    /**
     * The value -1 means no group has been picked. Any other value overrides id matching for group
     * rows.
     */
    int selectedGroup = -1;
    LayoutInflater inflater;

    public CategoryExpandableAdapter(final Context context, final int shopCategoryId) {
        this.context = context;
        // The singleton's list is read directly, so changes to it show up here after
        // notifyDataSetChanged.
        this.categoryTree = ShopCategoryManager.getInstance();
        this.shopCategoryId = shopCategoryId;
    }

    @Override
    public int getGroupCount() {
        return this.categoryTree.categories.size();
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        // A null child list counts as zero children, which also hides the group's arrow icon.
        if (this.categoryTree.categories.get(groupPosition).getNextList() != null) {
            return this.categoryTree.categories.get(groupPosition).getNextList().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return this.categoryTree.categories.get(groupPosition);
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        // There is no null check here, so callers depend on getChildrenCount having reported 0 for
        // a group whose list is null.
        return this.categoryTree.categories.get(groupPosition).getNextList().get(childPosition);
    }

    @Override
    public long getGroupId(final int groupPosition) {
        // Ids are list positions, so a child id repeats across groups: child 0 of every group has
        // id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, final View convertView,
                             final ViewGroup parent) {

        View view = convertView;
        // A recycled view is reused, and a new one is inflated only when none is passed in.
        if (view == null) {
            view = this.inflater.inflate(R.layout.store_side_bar_items, null);
        }

        TextView text = (TextView) view.findViewById(R.id.side_bar_text);
        text.setText(this.categoryTree.categories.get(groupPosition).getSideBarTitle());
        AppContext.getAppResources();
        ViewUtils.setSelectedTextColor(text, -15241449, -16777216);

        TextView tvBorder = (TextView) view.findViewById(R.id.sidebar_expandable_border_textview);
        GradientDrawable shape = (GradientDrawable) this.context.getResources().getDrawable(R.drawable.split_line);
        shape.setColor(-5658199);
        tvBorder.setBackgroundDrawable(shape);

        // The border row is shown only while the list view reports this group as expanded.
        if (this.listView.isGroupExpanded(groupPosition)) {
            tvBorder.setVisibility(View.VISIBLE);
        } else {
            tvBorder.setVisibility(View.GONE);
        }
        tvBorder.setOnClickListener(new CategorySelectClickListener(this, groupPosition));

        ImageView groupIcon = (ImageView) view.findViewById(R.id.side_bar_right_arrow);
        // INVISIBLE keeps the arrow's space, so titles line up whether or not a group has
        // children.
        if (this.getChildrenCount(groupPosition) > 0) {
            groupIcon.setVisibility(View.VISIBLE);
        } else {
            groupIcon.setVisibility(View.INVISIBLE);
        }

        // Precedence runs in this order: an explicitly picked group, then an id match, then group
        // 0 as a fallback. For example, if shopCategoryId 42 appears nowhere, hasSelectedCategory
        // is false and group 0 is drawn bold.
        if (this.selectedGroup != -1) {
            if (groupPosition == this.selectedGroup) {
                text.setSelected(true);
                groupIcon.setSelected(true);
                text.getPaint().setFakeBoldText(true);
            } else {
                text.setSelected(false);
                groupIcon.setSelected(false);
                text.getPaint().setFakeBoldText(false);
            }
        } else {
            // Every branch sets the selected and bold state explicitly, because a recycled view
            // may still carry the state of another group.
            if (this.shopCategoryId == this.categoryTree.categories.get(groupPosition).category.ShopCategory_Id) {
                text.setSelected(true);
                text.getPaint().setFakeBoldText(true);
            } else if (!this.hasSelectedCategory && groupPosition == 0) {
                text.setSelected(true);
                text.getPaint().setFakeBoldText(true);

            } else {
                text.setSelected(false);
                groupIcon.setSelected(false);
                text.getPaint().setFakeBoldText(false);

            }

        }
        // A new listener is made on each bind, so a recycled view never keeps a stale group
        // position.
        view.setOnClickListener(new CategoryGroupClickListener(this, groupPosition, tvBorder));
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild,
                             final View convertView, final ViewGroup parent) {

        List<? extends SideBarItem> itemList = this.categoryTree.categories.get(groupPosition).getNextList();
        View view = convertView;

        if (view == null) {
            view = this.inflater.inflate(R.layout.store_side_bar_items_sub, null);
        }
        TextView text = (TextView) view.findViewById(R.id.child_items);
        text.setText(itemList.get(childPosition).getSideBarTitle());
        AppContext.getAppResources();
        ViewUtils.setSelectedTextColor(text, -11752116, -16777216);

        // The cast requires every child to be a SideBarCategory. Any other SideBarItem throws
        // ClassCastException here.
        SideBarCategory SCategory = (SideBarCategory) this.categoryTree.categories.get(groupPosition).getNextList()
                .get(childPosition);
        ShopCategory category = SCategory.category;

        // Child rows are matched by id only; selectedGroup has no effect on them.
        if (this.shopCategoryId == category.ShopCategory_Id) {
            text.setSelected(true);
        } else {
            text.setSelected(false);
        }

        view.setOnClickListener(new CategoryChildClickListener(this, groupPosition, childPosition));

        return view;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return true;
    }

    /**
     * Subscribers to CategoryTreeEvent read the chosen id from this single-entry map under the key
     * below.
     */
    public static void postCategorySelected(final int shopCategoryId) {
        HashMap<String, Integer> event = new HashMap<String, Integer>();
        event.put("com.torlanix.categorytree.category_id", shopCategoryId);
        CategoryTreeEvent categoryTreeEvent = new CategoryTreeEvent(event);
        EventBus.getDefault().post(categoryTreeEvent);

    }

    @Override
    public void notifyDataSetChanged() {
        // The flag is recomputed on every data change.
        super.notifyDataSetChanged();
        // look for the current category among the groups and their direct children
        boolean found = false;
        // The labeled break leaves both loops as soon as a child matches. Children that are not
        // SideBarCategory are skipped by the instanceof check.
        search:
        for (SideBarCategory group : this.categoryTree.categories) {
            if (group.category.ShopCategory_Id == this.shopCategoryId) {
                found = true;
                break;
            }
            if (group.getNextList() == null) {
                continue;
            }
            for (SideBarItem child : group.getNextList()) {
                if (child instanceof SideBarCategory
                        && ((SideBarCategory) child).category.ShopCategory_Id == this.shopCategoryId) {
                    found = true;
                    break search;
                }
            }
        }
        this.hasSelectedCategory = found;
    }
}
