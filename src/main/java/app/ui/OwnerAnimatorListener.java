/*
 * Animator listener bound to a phone check fragment; it overrides no callbacks.
 */
package app.ui;

import android.animation.AnimatorListenerAdapter;

final class OwnerAnimatorListener extends AnimatorListenerAdapter {
    private FbPhoneCheckFragment owner;

    OwnerAnimatorListener(FbPhoneCheckFragment owner) {
        this.owner = owner;
    }
}
