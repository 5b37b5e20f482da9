/*
 * Contract for one side-bar row: its title, icon resource, optional badge text, navigation target
 * with its Bundle, and an optional child list with an expanded flag.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public interface SideBarItem {
    String getBadge();

    Bundle getBundle();

    int getDrawable();

    boolean getExpend();

    String getNavigateName();

    /**
     * Entries without children in this package return null here.
     */
    List<? extends SideBarItem> getNextList();

    String getSideBarTitle();

    void setBadge(String str);

    void setExpend(boolean z);
}
