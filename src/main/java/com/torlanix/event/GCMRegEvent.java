package com.torlanix.event;

/**
 * Carries a push registration token and the tag of the request that asked for it.
 */
public class GCMRegEvent {
    public String mRegId;
    /**
     * Tag of the requesting call, so a listener can tell which request the token answers.
     */
    public int mType;

    public GCMRegEvent(String mRegId, int mType) {
        this.mRegId = mRegId;
        this.mType = mType;
    }
}
