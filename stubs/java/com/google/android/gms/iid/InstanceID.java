// Stand-in for Play services' InstanceID: the push token is the one a test or run hands in; without one, getting it fails as with no push service.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {

    private static InstanceID instance;

    /**
     * In this stub the id is new in each process, unlike Play services, which keeps it across
     * restarts.
     */
    private final String id = UUID.randomUUID().toString();
    private String token;

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceID();
        }
        return instance;
    }

    /** The app instance's id, made here once per process. */
    public String getId() {
        return id;
    }

    /** Throws an IOException, as when the push service is out of reach, until a token is handed in. */
    public synchronized String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        if (token == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return token;
    }

    /** Hands in the token that getToken returns. */
    public synchronized void setToken(String token) {
        this.token = token;
    }
}
