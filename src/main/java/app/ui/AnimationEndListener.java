/*
 * Animator listener built with the login phone-verify fragment; it adds no callbacks beyond the
 * adapter's defaults.
 */
package app.ui;

import android.animation.AnimatorListenerAdapter;

final class AnimationEndListener extends AnimatorListenerAdapter {
    private LoginThirdPartyPhoneVerifyFragment owner;

    AnimationEndListener(LoginThirdPartyPhoneVerifyFragment owner) {
        super();
        this.owner = owner;
    }
}
