/*
 * Process-wide holder of the side bar's shop categories. loadCategories sends a tracked,
 * memory-cached category request for a fixed shop. The finished callback rebuilds the list and
 * posts a tree event if it is non-empty, while the three error callbacks show toasts.
 * findCategoryPosition then maps a category id to top-level and sub-level positions in that list.
 */
package app.ui;

import android.os.Bundle;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;
import com.torlanix.data.model.category.ShopCategory;
import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.event.ShowCategoryTreeEvent;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

public final class ShopCategoryManager implements RequestManager.RequestListener {

    public ArrayList<SideBarCategory> categories;
    private DataRequestManager requestManager;
    private ArrayList<Request> pendingRequests;

    private static ShopCategoryManager instance;

    /**
     * Created on the first call; later calls return the same instance.
     */
    public static ShopCategoryManager getInstance() {
        if (instance == null) {
            instance = new ShopCategoryManager();
        }

        return instance;
    }

    private ShopCategoryManager() {
        this.categories = new ArrayList<SideBarCategory>();
        this.requestManager = DataRequestManager.getInstance(AppContext.getInstance());
        this.pendingRequests = new ArrayList<Request>();
    }

    /**
     * Returns {top index, sub index}, with -1 as the sub index for a top-level match. For example,
     * id 7 as the third child of the second category gives {1, 2}. An id found nowhere gives {0,
     * -1}, the same as a match on the first category.
     */
    public final int[] findCategoryPosition(int category) {
        int i = 0;
        for (SideBarCategory categoryItem : this.categories) {
            if (categoryItem.category.ShopCategory_Id == category) {
                return new int[] {i, -1};
            } else if (categoryItem.getNextList() != null) { // have sub-category
                int j = 0;
                for (SideBarItem subCategoryItem : categoryItem.getNextList()) {
                    // j counts every child, including non-category items, so the sub index is a
                    // position in the full child list.
                    if (subCategoryItem instanceof SideBarCategory &&
                            ((SideBarCategory)subCategoryItem).category.ShopCategory_Id == category) {
                        return new int[] {i, j};
                    }

                    j++;
                }
            }

            i++;
        }

        // Cannot find the target category. Return the first item.
        return new int[] {0, -1};
    }

    public final void loadCategories() {
        Request request = new Request(100);
        request.setMemoryCacheEnabled(true);
        // The shop id is fixed at 2255 and sent as a string.
        request.put("com.torlanix.extra.shopId", Integer.toString(2255));
        this.requestManager.execute(request, this);
        this.pendingRequests.add(request);
    }

    @Override
    public final void onRequestFinished(Request request, Bundle resultData) {
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);
            switch (request.getRequestType()) {
                case 100:
                    ShopCategoryList categoryList = resultData.getParcelable("com.torlanix.extra.shopCategoryList");

                    // Cleared before refilling, so each load replaces the categories, while an
                    // error keeps the previous ones.
                    this.categories.clear();
                    for (ShopCategory category : categoryList.List) {
                        SideBarCategory item = new SideBarCategory(category);
                        this.categories.add(item);
                    }

                    // No event is posted for an empty list.
                    if (this.categories.size() > 0) {
                        EventBus.getDefault().post(new ShowCategoryTreeEvent());
                    }

                    break;
            }
        }
    }

    @Override
    public final void onRequestConnectionError(Request request, int statusCode) {
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);

            // Connection and custom errors show the error toast; data errors show the default
            // toast.
            AppHelper.showErrorToast(AppContext.getInstance());
        }
    }

    @Override
    public final void onRequestDataError(Request request) {
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);

            AppHelper.showDefaultToast(AppContext.getInstance());
        }
    }

    @Override
    public final void onRequestCustomError(Request request, Bundle resultData) {
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);

            AppHelper.showErrorToast(AppContext.getInstance());
        }
    }
}
