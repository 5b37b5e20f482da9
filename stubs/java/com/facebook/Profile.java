// Stand-in for the Facebook SDK's Profile: the signed-in user's profile, which only a test or run hands in.
package com.facebook;

public final class Profile {

    private static Profile currentProfile;

    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    /** Makes the profile current and tells the running ProfileTrackers. */
    public static void setCurrentProfile(Profile profile) {
        // Kept only in memory; the SDK also persists it.
        Profile oldProfile = currentProfile;
        currentProfile = profile;
        ProfileTracker.notifyChanged(oldProfile, profile);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
