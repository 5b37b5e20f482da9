/*
 * Records that the activity list has loaded; only an API0001 return code with a non-empty list
 * adds the activities, advances categoryIndex and refreshes the adapter.
 */
package app.ui;

import com.torlanix.data.model.activity.ActivityList;

final class ActivityListSubscriber extends ErrorSubscriber {
    private SideBarFragment owner;

    ActivityListSubscriber(SideBarFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onNext(Object obj) {
        ActivityList activityList = (ActivityList) obj;
        owner.activityListLoaded = true;
        if (ApiReturnCode.API0001.toString().equals(activityList.getReturnCode()) && activityList.getActivityListData().size() > 0) {
            owner.addActivityItems(activityList);
            // This moves the position where CategoryListSubscriber later inserts the category
            // section header.
            owner.categoryIndex++;
            owner.adapter.notifyDataSetChanged();
        }
    }
}
