/*
 * Click listener that forwards each click to LoginFragment.onLoginButtonClicked for the fragment
 * it was built with.
 */
package app.ui;

import android.view.View;

final class OwnerClickListener2 implements View.OnClickListener {
    private LoginFragment owner;

    OwnerClickListener2(LoginFragment owner) { this.owner = owner; }

    @Override
    public final void onClick(View v) {
        LoginFragment.onLoginButtonClicked(owner);
    }
}
