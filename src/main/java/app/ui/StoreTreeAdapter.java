/*
 * Two-level list adapter for picking a store. Groups and their children each carry an id and a
 * type. The constructor loads the data into the shared CityAreaData instance, and groups then
 * points at its groupList. Rows are highlighted by matching the current storeId and storeType, a
 * group picked by the user overrides that, and group 0 is the fallback when nothing matches. Row
 * clicks go to per-row listener objects, and postStoreTreeEvent sends a chosen id and type on the
 * default EventBus.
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

import com.torlanix.data.model.newo2o.CityAreaDataAreaList;
import com.torlanix.data.model.newo2o.CityAreaListDataList;
import com.torlanix.data.model.newo2o.CityAreaListRoot;
import com.torlanix.event.NewStoreTreeEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import de.greenrobot.event.EventBus;

public final class StoreTreeAdapter extends BaseExpandableListAdapter {
    /**
     * Not set by the constructor. It must be assigned before the list asks for any row, because
     * both view methods inflate with it.
     */
    public LayoutInflater inflater;
    ArrayList<CityAreaListDataList> groups;
    /**
     * -1 means no group has been picked, so group highlighting falls back to matching storeId and
     * storeType.
     */
    int selectedGroup = -1;
    /**
     * Also assigned from outside; getGroupView reads the expansion state from it.
     */
    public ExpandableListView expandableListView;
    int storeId;
    int storeType;

    private CityAreaData cityAreaData;
    private Context context;
    /**
     * Set only in notifyDataSetChanged, so it stays false until that is first called.
     */
    private boolean hasSelection;

    public StoreTreeAdapter(Context context, CityAreaListRoot result, int storeId, int storeType) {
        this.context = context;

        // The shared instance is created on first use and then reused by later adapters.
        if (CityAreaData.instance == null) {
            CityAreaData.instance = new CityAreaData();
        }
        this.cityAreaData = CityAreaData.instance;
        this.cityAreaData.setData(result.getCityAreaListData());
        this.groups = this.cityAreaData.groupList;
        this.storeId = storeId;
        this.storeType = storeType;
    }

    @Override
    public final int getGroupCount() {
        return this.cityAreaData.groupList.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // A null child list counts as zero children. Such a group shows its arrow as INVISIBLE in
        // getGroupView.
        if (groups.get(groupPosition).getCityAreaDataAreaLists() != null) {
            return groups.get(groupPosition).getCityAreaDataAreaLists().size();
        }
        return 0;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getCityAreaDataAreaLists().get(childPosition);
    }

    @Override
    public final long getGroupId(int groupPosition) {
        // Ids are positions. Child ids restart in every group, so each group's first child has id
        // 0.
        return groupPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    final class GroupViewHolder {
        TextView titleView;
        TextView allButton;
        public ImageView arrowView;

        private GroupViewHolder() {
        }

    }

    @Override
    public final View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            holder = new GroupViewHolder();
            // Inflated with a null parent, so layout params from the XML root are not applied. The
            // holder saves later findViewById lookups when the row is reused.
            convertView = inflater.inflate(R.layout.view_store_tree_group, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.view_store_tree_group_title);
            holder.allButton = (TextView) convertView.findViewById(R.id.view_store_tree_all_button);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.view_store_tree_group_arrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.titleView.setText(groups.get(groupPosition).getTitle());
        AppContext.getAppResources();
        ViewUtils.setColors(holder.titleView, -15241449, -16777216);

        GradientDrawable allButtonGradientDrawable = (GradientDrawable) this.context.getResources().getDrawable(
                R.drawable.btn_rv_selected);
        allButtonGradientDrawable.setColor(-5658199);
        holder.allButton.setText("\u5168\u90e8\u9580\u5e02");
        holder.allButton.setBackgroundDrawable(allButtonGradientDrawable);
        // The all button is shown only while its group is expanded. Its listener is rebuilt on
        // every bind with the current group position.
        if (expandableListView.isGroupExpanded(groupPosition)) {
            holder.allButton.setVisibility(View.VISIBLE);
        } else {
            holder.allButton.setVisibility(View.GONE);
        }
        holder.allButton.setOnClickListener(new CityAreaItemClickListener(this, groupPosition));

        if (getChildrenCount(groupPosition) > 0) {
            holder.arrowView.setVisibility(View.VISIBLE);
        } else {
            holder.arrowView.setVisibility(View.INVISIBLE);
        }

        // A picked group takes precedence: only that group is bold and selected. Otherwise the
        // group matching the store is highlighted, and when hasSelection is false group 0 is
        // highlighted instead. For example, with storeId 5, storeType 1, no matching entry and no
        // pick, position 0 is highlighted.
        if (this.selectedGroup != -1) {
            if (groupPosition == this.selectedGroup) {
                holder.titleView.setSelected(true);
                holder.arrowView.setSelected(true);
                holder.titleView.getPaint().setFakeBoldText(true);
            } else {
                holder.titleView.setSelected(false);
                holder.arrowView.setSelected(false);
                holder.titleView.getPaint().setFakeBoldText(false);
            }
        } else {
            if (this.storeId == groups.get(groupPosition).getId() && this.storeType == groups.get(groupPosition).getType()) {
                holder.titleView.setSelected(true);
                holder.titleView.getPaint().setFakeBoldText(true);
            } else if (!hasSelection && groupPosition == 0) {
                holder.titleView.setSelected(true);
                holder.titleView.getPaint().setFakeBoldText(true);
            } else {
                holder.titleView.setSelected(false);
                holder.arrowView.setSelected(false);
                holder.titleView.getPaint().setFakeBoldText(false);
            }
        }

        // Replaced on every bind, so the listener holds this row's current position and holder.
        convertView.setOnClickListener(new GroupClickListener(this, groupPosition, holder));

        return convertView;
    }

    final class ChildViewHolder {
        TextView titleView;

        private ChildViewHolder() {
        }

    }

    @Override
    public final View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        // Children exist only when getChildrenCount is positive, so this list is non-null whenever
        // a child row is requested.
        final List<CityAreaDataAreaList> childs = groups.get(groupPosition).getCityAreaDataAreaLists();
        ChildViewHolder holder = null;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.view_store_tree_child, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.view_store_tree_title);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.titleView.setText(childs.get(childPosition).getTitle());
        AppContext.getAppResources();
        ViewUtils.setColors(holder.titleView, -11752116, -16777216);

        // A child is highlighted only when both its id and its type equal the current store's.
        if (this.storeId == groups.get(groupPosition).getCityAreaDataAreaLists().get(childPosition).getId()
                && this.storeType == groups.get(groupPosition).getCityAreaDataAreaLists().get(childPosition).getType()) {
            holder.titleView.setSelected(true);
        } else {
            holder.titleView.setSelected(false);
        }

        convertView.setOnClickListener(new ChildClickListener(this, groupPosition, childPosition));

        return convertView;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The id and type travel in a map under the storetree keys. Subscribers on the default
     * EventBus receive the event.
     */
    public static void postStoreTreeEvent(int storeId, int storeType) {
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("com.torlanix.storetree.store_id", storeId);
        map.put("com.torlanix.storetree.store_type", storeType);
        NewStoreTreeEvent event = new NewStoreTreeEvent(map);
        EventBus.getDefault().post(event);
    }

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Recomputed on each data change, so the group-0 fallback in getGroupView follows whether
        // the current store is present in the new data.
        this.hasSelection = this.cityAreaData.hasSelection(this.storeId, this.storeType);
    }
}
