/*
 * A side-bar entry that reads its title from string resources through AppContext on every call,
 * shows a fixed icon and targets ConfirmDialogFragment by class name. It never carries a badge,
 * since setBadge discards its argument and getBadge returns null. It has no bundle, no child list
 * and no expansion state.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public final class SideBarResourceItem implements SideBarItem {

    @Override
    public final String getSideBarTitle() {
        return AppContext.getInstance().getString(R.string.side_bar_resource_item);

    }

    @Override
    public final List<? extends SideBarItem> getNextList() {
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
        return R.drawable.sidebar_icon_resource;

    }

    @Override
    public final String getNavigateName() {
        return ConfirmDialogFragment.class.getName();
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
