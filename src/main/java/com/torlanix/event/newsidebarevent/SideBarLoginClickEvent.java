package com.torlanix.event.newsidebarevent;

import app.ui.SideBarMenuView;

/**
 * Carries which side bar entry, needing a login, was clicked.
 */
public class SideBarLoginClickEvent {
    private SideBarMenuView.MenuType clickType;

    /**
     * Carries only the entry's menu type. Null is not checked.
     */
    public SideBarLoginClickEvent(SideBarMenuView.MenuType clickType) {
        this.clickType = clickType;
    }

    public SideBarMenuView.MenuType getClickType() {
        return clickType;
    }
}
