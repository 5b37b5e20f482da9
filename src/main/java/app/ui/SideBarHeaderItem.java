/*
 * A placeholder side-bar entry with no title, target, bundle, children or badge and icon 0. It
 * ignores both setters and never expands, so callers must allow for the null returns.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public final class SideBarHeaderItem implements SideBarItem {
    @Override
    public final void setBadge(String str) {
    }

    @Override
    public final void setExpend(boolean z) {
    }

    @Override
    public final boolean getExpend() {
        return false;
    }

    @Override
    public final String getBadge() {
        return null;
    }

    @Override
    public final String getSideBarTitle() {
        return null;
    }

    @Override
    public final List<SideBarItem> getNextList() {
        return null;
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
}
