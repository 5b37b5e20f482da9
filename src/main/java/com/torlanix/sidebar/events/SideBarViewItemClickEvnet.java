package com.torlanix.sidebar.events;

import android.view.View;

/**
 * Posted after a side bar item has been clicked and its navigation requested.
 */
public class SideBarViewItemClickEvnet {
    private View view;
    private int position;
    private boolean isChecked;

    /**
     * Subscribers get the clicked view and its position. The values are fixed at construction.
     */
    public SideBarViewItemClickEvnet(View view, int position, boolean isChecked) {
        this.view = view;
        this.position = position;
        this.isChecked = isChecked;
    }

    public View getView() {
        return view;
    }

    public int getPosition() {
        return position;
    }
}
