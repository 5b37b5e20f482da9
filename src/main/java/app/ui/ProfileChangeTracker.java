/*
 * Reports every Facebook current-profile change to the owner's listener as onLogout, whatever the
 * new profile is, and does nothing when no listener is set.
 */
package app.ui;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

final class ProfileChangeTracker extends ProfileTracker {

    private FacebookLoginHelper owner;
    
    ProfileChangeTracker(FacebookLoginHelper owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onCurrentProfileChanged(Profile oldProfile,
            Profile newProfile) {
        if (owner.listener != null) {
            owner.listener.onLogout();
        }
    }
}
