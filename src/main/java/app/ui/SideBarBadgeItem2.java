/*
 * A side-bar entry holding the title given at construction, a fixed icon and a badge string that
 * stays null until setBadge stores one. Selecting it targets ShopInfoFragment by class name, with
 * a new empty Bundle on each getBundle call. It has no child list (null), and setExpend ignores
 * its argument, so getExpend always returns false.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public final class SideBarBadgeItem2 implements SideBarItem {
    private String badge;
    private String sideBarTitle;

    public SideBarBadgeItem2(String sideBarTitle) {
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
        return this.badge;
    }

    @Override
    public final void setBadge(String badge) {
        this.badge = badge;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.ninestory_mzonestory;
    }

    @Override
    public final String getNavigateName() {
        return ShopInfoFragment.class.getName();
    }

    @Override
    public final boolean getExpend() {
        return false;
    }

    @Override
    public final void setExpend(boolean isExpend) {
    }

    @Override
    public final Bundle getBundle() {
        return new Bundle();
    }
}
