/*
 * A dialog button listener that sets BeaconLocationFragment's status text to the disconnected
 * string. The fragment attaches it when its beacon availability check throws.
 */
package app.ui;

import android.content.DialogInterface;

 final class StatusResetClickListener implements DialogInterface.OnClickListener {

    private BeaconLocationFragment fragment;

    StatusResetClickListener(BeaconLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.statusText.setText(fragment.getString(R.string.status_disconnect));
    }
}
