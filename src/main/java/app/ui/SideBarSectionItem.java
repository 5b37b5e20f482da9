/*
 * A header row in the side-bar list that holds only the title given at construction. All other
 * getters return null, 0 or false, and the setters do nothing, so it has no icon, badge, target,
 * bundle or children. SideBarFragment inserts it ahead of groups of related entries.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public final class SideBarSectionItem implements SideBarItem {
    private String sideBarTitle;

    public SideBarSectionItem(String sideBarTitle) {
        this.sideBarTitle = sideBarTitle;
    }

    @Override
    public final String getSideBarTitle() {
        return this.sideBarTitle;
    }

    @Override
    public final List<SideBarItem> getNextList() {
        return null;
    }

    @Override
    public final String getBadge() {
        return null;
    }

    @Override
    public final void setBadge(String badge) {

    }

    @Override
    public final int getDrawable() {
        return 0;
    }

    @Override
    public final String getNavigateName() {
        return null;
    }

    @Override
    public final Bundle getBundle() {
        return null;
    }

    @Override
    public final boolean getExpend() {
        return false;
    }

    @Override
    public final void setExpend(boolean isExpend) {
    }
}
