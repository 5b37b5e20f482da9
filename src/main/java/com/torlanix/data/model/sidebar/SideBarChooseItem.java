package com.torlanix.data.model.sidebar;

/**
 * Remembers which side bar group is expanded. Zero or less means none.
 */
public class SideBarChooseItem {
    /**
     * -1 until a group is saved. removeChoose sets it back to -1.
     */
    private int choosePosition = -1;

    public int getChoosePosition() {
        return choosePosition;
    }

    public void saveChoose(int position) {
        this.choosePosition = position;
    }

    public void removeChoose() {
        this.choosePosition = -1;
    }
}
