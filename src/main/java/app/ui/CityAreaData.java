package app.ui;

import com.torlanix.data.model.newo2o.CityAreaDataAreaList;
import com.torlanix.data.model.newo2o.CityAreaListDataList;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities and their areas that the store tree shows, shared by the store tree adapters.
 */
public final class CityAreaData {
    public static CityAreaData instance;

    ArrayList<CityAreaListDataList> groupList = new ArrayList<>();

    final void setData(List<CityAreaListDataList> data) {
        // Null data leaves the tree empty.
        this.groupList.clear();
        if (data != null) {
            this.groupList.addAll(data);
        }
    }

    /**
     * The positions of the city or area with this id and type: {group, -1} for a city, {group,
     * child} for an area, {0, -1} when none matches.
     */
    final int[] getGroupAndChildIndex(int id, int type) {
        for (int group = 0; group < this.groupList.size(); group++) {
            CityAreaListDataList city = this.groupList.get(group);
            // A match needs both id and type, so a city and an area may share an id.
            if (city.getId() == id && city.getType() == type) {
                return new int[] {group, -1};
            }
            List<CityAreaDataAreaList> areas = city.getCityAreaDataAreaLists();
            // A city without an area list is skipped.
            for (int child = 0; areas != null && child < areas.size(); child++) {
                if (areas.get(child).getId() == id && areas.get(child).getType() == type) {
                    return new int[] {group, child};
                }
            }
        }
        // {0, -1} is also the answer for the first city, so callers must check the match, as
        // hasSelection does.
        return new int[] {0, -1};
    }

    /**
     * Whether a city or area with this id and type is in the tree.
     */
    final boolean hasSelection(int id, int type) {
        int[] index = getGroupAndChildIndex(id, type);
        // A child index is set only when an area matched.
        if (index[1] != -1) {
            return true;
        }
        // Guards the get below, which would fail on an empty tree.
        if (this.groupList.isEmpty()) {
            return false;
        }
        // {0, -1} may mean the first city or no match, so the city is checked again.
        CityAreaListDataList city = this.groupList.get(index[0]);
        return city.getId() == id && city.getType() == type;
    }
}
