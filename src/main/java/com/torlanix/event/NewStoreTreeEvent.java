package com.torlanix.event;

import java.util.HashMap;

/**
 * Carries the group and child position picked in the store tree.
 */
public class NewStoreTreeEvent {
    private HashMap<String, Integer> map;

    /**
     * Keeps the map passed in, not a copy. Later changes by the sender show here.
     */
    public NewStoreTreeEvent(HashMap<String, Integer> map) {
        this.map = map;
    }

    public HashMap<String, Integer> getMap() {
        return map;
    }
}
