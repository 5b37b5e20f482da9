/*
 * A side-bar entry with a caller-chosen title that opens TraceSalePageFragment with the trace
 * icon. Its badge can be set and read; it never expands and has no children.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public final class SideBarEmptyItem implements SideBarItem {
    private String badge;
    private String sideBarTitle;

    public SideBarEmptyItem(String sideBarTitle) {
        this.sideBarTitle = sideBarTitle;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.sidebar_icon_trace;
    }

    @Override
    public final String getNavigateName() {
        return TraceSalePageFragment.class.getName();
    }

    @Override
    public final List<SideBarItem> getNextList() {
        return null;
    }

    @Override
    public final Bundle getBundle() {
        // Returns a new empty Bundle on each call rather than null.
        return new Bundle();
    }

    @Override
    public final String getSideBarTitle() {
        return this.sideBarTitle;
    }

    @Override
    public final void setExpend(boolean z) {
    }

    @Override
    public final boolean getExpend() {
        return false;
    }

    @Override
    public final void setBadge(String str) {
        this.badge = str;
    }

    @Override
    public final String getBadge() {
        return this.badge;
    }
}
