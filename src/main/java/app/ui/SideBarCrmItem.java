/*
 * A side-bar entry that shows the mall banner drawable with an empty title and navigates under a
 * literal tag instead of a class name. It has no bundle, children or badge, and it ignores both
 * setters.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public final class SideBarCrmItem implements SideBarItem {
    @Override
    public final String getSideBarTitle() {
        return "";
    }

    @Override
    public final void setExpend(boolean z) {
    }

    @Override
    public final boolean getExpend() {
        return false;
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
    public final void setBadge(String str) {
    }

    @Override
    public final int getDrawable() {
        return R.drawable.bg_sidebar_mall_banner;
    }

    @Override
    public final String getNavigateName() {
        // A plain tag string rather than a class name.
        return "SideBarGoToMall";
    }

    @Override
    public final Bundle getBundle() {
        return null;
    }
}
