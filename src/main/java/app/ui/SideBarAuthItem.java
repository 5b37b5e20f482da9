/*
 * A fixed side-bar entry with the login icon that opens LoginHostActivity and passes
 * NewsTabFragment's class name in its bundle. It has no children and no badge, never expands, and
 * ignores both setters.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public final class SideBarAuthItem implements SideBarItem {
    @Override
    public final int getDrawable() {
        return R.drawable.sidebar_icon_login;
    }

    @Override
    public final String getNavigateName() {
        return LoginHostActivity.class.getName();
    }

    @Override
    public final List<SideBarItem> getNextList() {
        return null;
    }

    @Override
    public final Bundle getBundle() {
        // A new Bundle is built on each call, so a caller can change it without affecting later
        // calls.
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.realFragmentName", NewsTabFragment.class.getName());
        return bundle;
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
    }

    @Override
    public final String getBadge() {
        return null;
    }

    @Override
    public final String getSideBarTitle() {
        AppContext.getInstance();
        return "\u6703\u54e1\u767b\u5165/\u8a3b\u518a";
    }
}
