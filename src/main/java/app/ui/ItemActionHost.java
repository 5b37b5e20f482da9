package app.ui;

/**
 * Takes the action of the item at an index when its trigger fires.
 */
interface ItemActionHost {
    /**
     * Called with the index of the item whose trigger fired.
     */
    void handleAction(int index);
}
