/*
 * Fixed side-bar entry with a constant title, icon and navigation name. getBadge, getNextList and
 * getBundle return null, setBadge and setExpend ignore their argument, and getExpend returns
 * false, so the entry has no badge, no sub-list and never expands.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public final class LineSideBarItem implements SideBarItem {
    @Override
    public final String getSideBarTitle() {
        AppContext.getInstance();
        return "\u52a0\u5165\u672c\u5e97LINE";
    }

    @Override
    public final String getBadge() {
        return null;
    }

    @Override
    public final void setBadge(String s) {
    }

    @Override
    public final int getDrawable() {
        return R.drawable.ic_line;
    }

    @Override
    public final List<SideBarItem> getNextList() {
        return null;
    }

    @Override
    public final String getNavigateName() {
        return "sidebaraddLine";
    }

    @Override
    public final Bundle getBundle() {
        return null;
    }

    @Override
    public final void setExpend(boolean b) {

    }

    @Override
    public final boolean getExpend() {
        return false;
    }
}
