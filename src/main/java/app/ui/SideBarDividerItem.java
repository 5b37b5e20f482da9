/*
 * Base side-bar entry holding a title, icon, navigation target and bundle given at construction,
 * plus a badge that starts null and can be set later. It never has children or expands. The coupon
 * and promotion entries extend it to fix their icons.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public class SideBarDividerItem implements SideBarItem {
    private String sideBarTitle;
    private int drawable;
    private String navigateName;
    private Bundle bundle;
    private String badge;

    public SideBarDividerItem(String sideBarTitle, int drawable, String navigateName, Bundle bundle) {
        this.sideBarTitle = sideBarTitle;
        this.drawable = drawable;
        this.navigateName = navigateName;
        this.bundle = bundle;
    }

    @Override
    public void setExpend(boolean expend) {
    }

    @Override
    public boolean getExpend() {
        return false;
    }

    @Override
    public List<SideBarItem> getNextList() {
        return null;
    }

    @Override
    public String getBadge() {
        return this.badge;
    }

    @Override
    public void setBadge(String badge) {
        this.badge = badge;
    }

    @Override
    public int getDrawable() {
        return this.drawable;
    }

    @Override
    public String getNavigateName() {
        return this.navigateName;
    }

    @Override
    public Bundle getBundle() {
        return this.bundle;
    }

    @Override
    public String getSideBarTitle() {
        return this.sideBarTitle;
    }
}
