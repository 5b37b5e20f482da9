/*
 * Adapts a shop category into a side-bar row whose title is the category name. A category with a
 * child list gets one nested SideBarCategory per child, built recursively, as its next list.
 * Choosing the row navigates to SalePageListFragment with a bundle carrying the category id, the
 * Shop page source and history mode off. Badge text and the expanded flag are plain state set by
 * callers.
 */
package app.ui;

import android.os.Bundle;

import com.torlanix.data.model.category.ShopCategory;

import java.util.ArrayList;
import java.util.List;

public final class SideBarCategory implements SideBarItem {
    public ShopCategory category;
    private String title;
    private String badge;
    private boolean expanded;
    private ArrayList<ShopCategory> childCategories;
    private ArrayList nextList;

    public SideBarCategory(ShopCategory category) {
        this.category = category;
        title = category.ShopCategory_Name;

        // With no ChildList, nextList stays null rather than empty, so callers of getNextList must
        // handle null.
        if (category.ChildList != null) {
            childCategories = new ArrayList<>();
            childCategories = category.ChildList;

            nextList = new ArrayList<>();
            for (ShopCategory child : category.ChildList) {
                nextList.add(new SideBarCategory(child));
            }
        }
    }

    @Override
    public String getSideBarTitle() {
        return title;
    }

    @Override
    public List<? extends SideBarItem> getNextList() {
        return nextList;
    }

    @Override
    public String getBadge() {
        return badge;
    }

    @Override
    public void setBadge(String badge) {
        this.badge = badge;
    }

    @Override
    public int getDrawable() {
        return R.drawable.sidebar_item;
    }

    @Override
    public String getNavigateName() {
        return SalePageListFragment.class.getName();
    }

    @Override
    public Bundle getBundle() {
        Bundle b = new Bundle();
        b.putInt("com.torlanix.extra.categoryId", category.ShopCategory_Id);
        b.putSerializable("com.torlanix.extra.categoryType", PageSource.Shop);
        b.putBoolean("com.torlanix.extra.historyMode", false);
        return b;
    }

    @Override
    public void setExpend(boolean bool) {
        this.expanded = bool;
    }

    @Override
    public boolean getExpend() {
        return expanded;
    }
}
