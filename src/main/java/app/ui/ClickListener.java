package app.ui;

import android.view.View;

/**
 * The button that the check-in screen shows once the member is bound to the store: it leaves the
 * screen.
 */
final class ClickListener implements View.OnClickListener {
    private BeaconFragment fragment;

    ClickListener(BeaconFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Leaves the screen as the back button does.
        this.fragment.getActivity().onBackPressed();
    }
}
