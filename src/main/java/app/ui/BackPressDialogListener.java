/*
 * Dialog click listener that, for any button, forwards a back press to the activity hosting the
 * given fragment, which must still be attached.
 */
package app.ui;

import android.content.DialogInterface;

final class BackPressDialogListener implements DialogInterface.OnClickListener {

    private ComingToEndFragment fragment;

    BackPressDialogListener(ComingToEndFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().onBackPressed();
    }
}
