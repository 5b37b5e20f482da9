/*
 * Click listener whose handler does nothing, so a view using it reacts to taps with no action.
 */
package app.ui;

import android.view.View;

final class NoOpClickListener3 implements View.OnClickListener {

    private ChangePasswordFragment owner;

    NoOpClickListener3(ChangePasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // no-op
    }

}
