// Stand-in for the Facebook SDK's AccessToken: the signed-in user's token, which only a test or run hands in.
package com.facebook;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {

    /**
     * Kept only in memory; the SDK also persists it.
     */
    private static AccessToken currentAccessToken;

    private final String token;
    private final Set<String> permissions;

    public AccessToken(String token, Collection<String> permissions) {
        this.token = token;
        this.permissions = Collections.unmodifiableSet(new HashSet<String>(permissions));
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /** Makes the token current and tells the running AccessTokenTrackers. */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken oldAccessToken = currentAccessToken;
        currentAccessToken = accessToken;
        // Called synchronously here; the SDK delivers by broadcast.
        AccessTokenTracker.notifyChanged(oldAccessToken, accessToken);
    }

    public String getToken() {
        return token;
    }

    public Set<String> getPermissions() {
        return permissions;
    }
}
