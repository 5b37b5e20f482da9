/*
 * A flat side-bar entry that copies its title, target name, bundle and badge from another
 * SideBarItem when constructed. After that only the badge can change. It has no children and never
 * expands.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public final class SideBarBadgeItem implements SideBarItem {
    private String sideBarTitle;
    private String navigateName;
    private Bundle bundle;
    private String badge;
    private int drawable;

    /**
     * The Bundle the source returns is stored as is, without copying it.
     */
    public SideBarBadgeItem(SideBarItem sideBarItem) {
        this.sideBarTitle = sideBarItem.getSideBarTitle();
        this.navigateName = sideBarItem.getNavigateName();
        this.drawable = sideBarItem.getDrawable();
        this.bundle = sideBarItem.getBundle();
        this.badge = sideBarItem.getBadge();
    }

    /**
     * Copies the same values, except that the icon is set to 0 instead of the source's drawable.
     */
    public SideBarBadgeItem(SideBarItem sideBarItem, int count) {
        this.sideBarTitle = sideBarItem.getSideBarTitle();
        this.navigateName = sideBarItem.getNavigateName();
        this.drawable = 0;
        this.bundle = sideBarItem.getBundle();
        this.badge = sideBarItem.getBadge();
    }

    @Override
    public final List<SideBarItem> getNextList() {
        return null;
    }

    @Override
    public final void setExpend(boolean expend) {
    }

    @Override
    public final boolean getExpend() {
        return false;
    }

    @Override
    public final String getBadge() {
        return this.badge;
    }

    @Override
    public final void setBadge(String badge) {
        this.badge = badge;
    }

    @Override
    public final String getSideBarTitle() {
        return sideBarTitle;
    }

    @Override
    public final int getDrawable() {
        return drawable;
    }

    @Override
    public final String getNavigateName() {
        return navigateName;
    }

    @Override
    public final Bundle getBundle() {
        return bundle;
    }
}
