/*
 * Dialog button handler that dismisses the dialog, then finishes the activity hosting the given
 * fragment, which must still be attached when clicked.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissAndFinishListener implements DialogInterface.OnClickListener {

    private CouponUseFragment activity;

    DismissAndFinishListener(CouponUseFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.getActivity().finish();
    }
}
