package app.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerViewHelper;
import android.view.View;

import com.torlanix.data.model.memberzone.VipKeyInDropDownEntity;
import com.torlanix.data.model.memberzone.VipMemberItemCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StickyHeaderCache {

    private RecyclerView recyclerView;
    private SideBarItemTouchHandler sectionAdapter;
    private boolean headerEnabled;

    private HashMap<Long, View> headerViews;
    private HashMap<Long, Boolean> sectionStartFlags;
    private ArrayList<Boolean> sectionStarts;
    private HashMap<Long, Integer> headerHeights;

    public StickyHeaderCache(RecyclerView recyclerView, SideBarItemTouchHandler sectionAdapter, boolean headerEnabled) {
        this.recyclerView = recyclerView;
        this.sectionAdapter = sectionAdapter;
        this.headerEnabled = headerEnabled;
        this.headerViews = new HashMap<Long, View>();
        this.sectionStartFlags = new HashMap<Long, Boolean>();
        this.sectionStarts = new ArrayList<Boolean>();
        this.headerHeights = new HashMap<Long, Integer>();
    }

    public View getHeaderView(RecyclerView.ViewHolder viewHolder) {
        int position = RecyclerViewHelper.convertPreLayoutPositionToPostLayout(this.recyclerView, viewHolder.getPosition());
        if (position == RecyclerView.NO_POSITION)
            return null;
        long id = this.sectionAdapter.getHeaderId(position);

        if (!headerViews.containsKey(id)) {
            RecyclerView.ViewHolder holder = this.sectionAdapter.onCreateHeaderViewHolder(this.recyclerView);
            this.sectionAdapter.bindHeaderViewHolder(holder, position, id);
            View header = holder.itemView;

            // initialize the header view
            int widthSpec = View.MeasureSpec.makeMeasureSpec(this.recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

            headerViews.put(id, holder.itemView);
        }

        return headerViews.get(id);
    }

    public long getSectionId(int position) {
        return this.sectionAdapter.getHeaderId(position);
    }

    public int getHeaderHeight(RecyclerView.ViewHolder viewHolder) {
        if (!headerHeights.containsKey(viewHolder.getItemId())) {
            View header = this.getHeaderView(viewHolder);
            headerHeights.put(viewHolder.getItemId(), header.getVisibility() == View.GONE ? 0 : header.getMeasuredHeight());
        }

        return headerHeights.get(viewHolder.getItemId()).intValue();
    }

    public boolean isSectionStart(RecyclerView.ViewHolder viewHolder) {
        int i = RecyclerViewHelper.convertPreLayoutPositionToPostLayout(this.recyclerView, viewHolder.getPosition());
        if (i == RecyclerView.NO_POSITION)
            return false;
        if (this.sectionStarts.size() < i) {
            for (int j = 0; j < i; j++) {
                this.sectionStarts.add(null);
            }
        }
        if (this.sectionStarts.size() <= i) {
            this.sectionStarts.add(i, (i == 0) || (this.sectionAdapter.getHeaderId(i) != this.sectionAdapter.getHeaderId(i - 1)));
        }
        else if (this.sectionStarts.get(i) == null) {
            this.sectionStarts.set(i, (i == 0) || (this.sectionAdapter.getHeaderId(i) != this.sectionAdapter.getHeaderId(i - 1)));
        }
        return this.sectionStarts.get(i);
    }

    public boolean isSectionStartById(RecyclerView.ViewHolder viewHolder) {
        if (!sectionStartFlags.containsKey(viewHolder.getItemId())) {
            int position = RecyclerViewHelper.convertPreLayoutPositionToPostLayout(this.recyclerView, viewHolder.getPosition());
            if (position == RecyclerView.NO_POSITION)
                return false;
            sectionStartFlags.put(viewHolder.getItemId(), (position == 0) || (this.sectionAdapter.getHeaderId(position) != this.sectionAdapter.getHeaderId(position - 1)));
        }

        return sectionStartFlags.get(viewHolder.getItemId());
    }

    public boolean getHeaderEnabled(){
        return this.headerEnabled;
    }

    public void onItemsRemoved(int position, int itemCount) {
        this.headerViews.clear();
        if (this.sectionStarts.size() > position + itemCount) {
            // cache section headers of items that will be removed
            for (int i = 0; i < itemCount; i++) {
                RecyclerView.ViewHolder viewHolder = this.recyclerView.findViewHolderForPosition(position + i);
                if (viewHolder != null) {
                    this.sectionStartFlags.put(viewHolder.getItemId(), this.sectionStarts.get(position + i));
                }
            }

            // clear flag if the first item in a section is removed
            this.sectionStarts.set(position + itemCount, null);

            // remove section headers from the cache
            for (int i = 0; i < itemCount; i++) {
                this.sectionStarts.remove(position);
            }
        }
    }

    public void onItemsInserted(int position, int itemCount) {
        this.headerViews.clear();
        if (this.sectionStarts.size() > position) {
            // add section headers to the cache
            for (int i = 0; i < itemCount; i++) {
                this.sectionStarts.add(position, null);
            }
        }

        // update flag if the first item in a section will change
        if (this.sectionStarts.size() > position + itemCount) {
            this.sectionStarts.set(position + itemCount, null);
        }
    }

    public void onItemsMoved(int fromPosition, int toPosition) {
        this.headerViews.clear();
        // ensure ArrayList is big enough
        int minPos = Math.min(fromPosition, toPosition);
        int maxPos = Math.max(fromPosition, toPosition);
        for (int i = minPos; i <= maxPos; ++i) {
            if (i >= this.sectionStarts.size()) {
                this.sectionStarts.add(null);
            }
        }

        // update flags
        if (fromPosition < toPosition) {
            // handle the first item if it is the one being moved
            if (fromPosition == 0) {
                this.sectionStarts.set(0, true);
            } else {
                // update flag for the item that was at fromPosition
                long headerId = this.sectionAdapter.getHeaderId(fromPosition);
                long headerIdPrev = this.sectionAdapter.getHeaderId(fromPosition - 1);
                long headerIdNext = this.sectionAdapter.getHeaderId(fromPosition + 1);
                this.sectionStarts.set(fromPosition, headerId != headerIdPrev);

                // update the following item as it will now be first in a section
                this.sectionStarts.set(fromPosition + 1, headerId != headerIdNext);
            }

            // update flag for item now at toPosition
            long headerId = this.sectionAdapter.getHeaderId(toPosition);
            long headerIdPrev = this.sectionAdapter.getHeaderId(toPosition - 1);
            this.sectionStarts.set(toPosition, headerId != headerIdPrev);

            // update the following item as it will now be first in a section
            if (toPosition < this.sectionStarts.size() - 1) {
                long headerIdNext = this.sectionAdapter.getHeaderId(toPosition + 1);
                this.sectionStarts.set(toPosition + 1, headerId != headerIdNext);
            }
        } else if (fromPosition > toPosition) {
            // handle first item if it is pushed down as the result of an item being moved
            if (toPosition == 0) {
                this.sectionStarts.set(0, true);
            } else {
                // update flag for the item now at toPosition
                long headerId = this.sectionAdapter.getHeaderId(toPosition);
                long headerIdPrev = this.sectionAdapter.getHeaderId(toPosition - 1);
                long headerIdNext = this.sectionAdapter.getHeaderId(toPosition + 1);
                this.sectionStarts.set(toPosition, headerId != headerIdPrev);

                // update flag for the item now after toPosition because it will no longer be first in a section
                this.sectionStarts.set(toPosition + 1, headerId != headerIdNext);
            }

            // update flag for the item now at fromPosition
            long headerId = this.sectionAdapter.getHeaderId(fromPosition);
            long headerIdPrev = this.sectionAdapter.getHeaderId(fromPosition - 1);
            this.sectionStarts.set(fromPosition, headerId != headerIdPrev);

            // update flag for the item now after fromPosition as it will now be first in a section
            if (fromPosition < this.sectionStarts.size() - 1) {
                long headerIdNext = this.sectionAdapter.getHeaderId(fromPosition + 1);
                this.sectionStarts.set(fromPosition + 1, headerId != headerIdNext);
            }
        } else {
            // handle the first item if it is the one being moved
            if (fromPosition == 0) {
                this.sectionStarts.set(0, true);
            } else {
                // update flag for the item now at fromPosition or toPosition
                long headerId = this.sectionAdapter.getHeaderId(fromPosition);
                long headerIdPrev = this.sectionAdapter.getHeaderId(fromPosition - 1);
                this.sectionStarts.set(fromPosition, headerId != headerIdPrev);

                // update the following item as it will now be first in a section
                if (fromPosition < this.sectionStarts.size() - 1) {
                    long headerIdNext = this.sectionAdapter.getHeaderId(fromPosition + 1);
                    this.sectionStarts.set(fromPosition + 1, headerId != headerIdNext);
                }
            }
        }
    }

    public void onItemsUpdated(int position, int itemCount) {
        this.headerViews.clear();
        // ensure ArrayList is big enough
        if (position + itemCount >= this.sectionStarts.size()) {
            for (int i = position; i < (position + itemCount); ++i) {
                if (i >= this.sectionStarts.size()) {
                    this.sectionStarts.add(null);
                }
            }
        }

        // update changed items
        for (int i = 0; i < itemCount; i++) {
            this.sectionStarts.set(position + i, null);
        }

        // update the following row if the first row in a section has changed
        long headerId = this.sectionAdapter.getHeaderId(position);
        if (position > 0) {
            long headerIdPrev = this.sectionAdapter.getHeaderId(position - 1);
            this.sectionStarts.set(position, headerId != headerIdPrev);
        }
        if (position + itemCount < this.sectionStarts.size()) {
            long headerIdNext = this.sectionAdapter.getHeaderId(position + itemCount);
            long headerIdLast = this.sectionAdapter.getHeaderId(position + itemCount - 1);
            this.sectionStarts.set(position + itemCount, headerIdLast != headerIdNext);
        }
    }

    public void clearCache() {
        this.headerViews.clear();
        this.sectionStarts.clear();
        this.sectionStartFlags.clear();
    }

    public StickyHeaderCache() {
    }

    // 取 Description
    public static String getDescriptionForValue(VipMemberItemCommon model){
        List<VipKeyInDropDownEntity> dropDownEntities = model.getDisplay().getDropDownEntities();
        for (VipKeyInDropDownEntity entity : dropDownEntities ){
            if(entity.getValue().equals(model.getValue())){
                return entity.getDesc();
            }
        }
        return "";
    }

    // 取 Value
    public static String getValueForDescription(String selectedDesc, VipMemberItemCommon model){
        List<VipKeyInDropDownEntity> dropDownEntities = model.getDisplay().getDropDownEntities();
        for (VipKeyInDropDownEntity entity : dropDownEntities ){
            if(entity.getDesc().equals(selectedDesc) ){
                return entity.getValue();
            }
        }
        return "";
    }
}
