package com.torlanix.data.model.sidebar;

import app.ui.R;

import android.os.Bundle;

import app.ui.SideBarItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The side bar's "latest activities" group. It opens nothing itself; SideBarFragment adds one
 * child per running activity to the list getNextList returns.
 */
public class SideBarActivity implements SideBarItem {
    /**
     * getNextList hands out this very list, and it is never replaced, so children added through it
     * show in the group.
     */
    private ArrayList<SideBarItem> items = new ArrayList<>();
    private String badge;
    private boolean expanded;

    @Override
    public String getSideBarTitle() {
        return "\u6700\u65b0\u6d3b\u52d5";
    }

    @Override
    public List<SideBarItem> getNextList() {
        return items;
    }

    @Override
    public String getBadge() {
        return badge;
    }

    @Override
    public void setBadge(String badge) {
        this.badge = badge;
    }

    /**
     * The promotion icon, as the group sits right below the promotion entry.
     */
    @Override
    public int getDrawable() {
        return R.drawable.sidebar_icon_promotion;
    }

    /**
     * Null, like getBundle, because the group opens no screen of its own.
     */
    @Override
    public String getNavigateName() {
        return null;
    }

    @Override
    public Bundle getBundle() {
        return null;
    }

    @Override
    public boolean getExpend() {
        return expanded;
    }

    @Override
    public void setExpend(boolean expend) {
        this.expanded = expend;
    }
}
