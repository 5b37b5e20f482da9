package com.torlanix.event;

import android.os.Bundle;

/**
 * Carries the target arguments of a screen that waits for a login; posted sticky.
 */
public class LoginStickyEvent {
    private Bundle bundle;

    /**
     * Keeps the Bundle passed in, not a copy. Changes the sender makes afterwards show here.
     */
    public LoginStickyEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
