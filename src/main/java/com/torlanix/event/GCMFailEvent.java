package com.torlanix.event;

/**
 * Tells that the push registration of a request failed.
 */
public class GCMFailEvent {
    /**
     * Tag of the failed request, the same kind of tag GCMRegEvent carries.
     */
    public int mType;

    public GCMFailEvent(int mType) {
        this.mType = mType;
    }
}
