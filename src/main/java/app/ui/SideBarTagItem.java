/*
 * A side-bar entry for one info-module type that opens InfoModuleListFragment. The type picks both
 * the icon and the title: each of the three known types has its own drawable and a title from
 * DomainSettings. Any other value gives icon 0 and an empty title. getBundle passes the list id,
 * the lower-cased type name and the same title to the fragment.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public final class SideBarTagItem implements SideBarItem {
    public InfomoduleType infoModuleType;

    public SideBarTagItem(InfomoduleType infomoduleType) {
        this.infoModuleType = infomoduleType;
    }

    @Override
    public final void setBadge(String str) {
    }

    @Override
    public final int getDrawable() {
        // Calling equals on the field throws NullPointerException if infoModuleType is null.
        if (this.infoModuleType.equals(InfomoduleType.SECONDARY)) {
            return R.drawable.sidebar_icon_infomodule_secondary;
        }
        if (this.infoModuleType.equals(InfomoduleType.PRIMARY)) {
            return R.drawable.sidebar_icon_infomodule_primary;
        }
        if (this.infoModuleType.equals(InfomoduleType.TERTIARY)) {
            return R.drawable.sidebar_icon_infomodule_tertiary;
        }
        return 0;
    }

    @Override
    public final String getNavigateName() {
        return InfoModuleListFragment.class.getName();
    }

    @Override
    public final List<SideBarItem> getNextList() {
        return null;
    }

    @Override
    public final Bundle getBundle() {
        Bundle bundle = new Bundle();
        // The list id is the same fixed value for every type.
        bundle.putInt("infomoduleListId", 2255);
        // Uses the enum constant's name, lower-cased; for example, SECONDARY gives secondary.
        bundle.putString("infomoduleType", this.infoModuleType.name().toLowerCase());
        // Taken from getSideBarTitle, so the action bar title matches the side-bar text.
        bundle.putString("actionBarTitle", getSideBarTitle());
        bundle.putBoolean("isShowActionBarTitle", true);
        return bundle;
    }

    @Override
    public final String getSideBarTitle() {
        if (this.infoModuleType.equals(InfomoduleType.SECONDARY)) {
            return DomainSettings.getSecondaryKey();
        }
        if (this.infoModuleType.equals(InfomoduleType.PRIMARY)) {
            return DomainSettings.getPrimaryKey();
        }
        if (this.infoModuleType.equals(InfomoduleType.TERTIARY)) {
            return DomainSettings.getTertiaryKey();
        }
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
    public final String getBadge() {
        return null;
    }
}
