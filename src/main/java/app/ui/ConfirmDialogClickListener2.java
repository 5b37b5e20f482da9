/*
 * Opens the e-coupon detail for a stored choice when any button of a confirm dialog is pressed, as
 * a cancelable dialog on the helper's activity.
 */
package app.ui;

import android.content.DialogInterface;

final class ConfirmDialogClickListener2 implements DialogInterface.OnClickListener {
    private ECouponDownloadHelper parent;
    private int choice;

    ConfirmDialogClickListener2(ECouponDownloadHelper parent, int choice) {
        this.parent = parent;
        this.choice = choice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored; the stored choice goes in as the first newInstance
        // argument, with both flags false.
        AppHelper.runAndExecutePending(
                this.parent.activity,
                new AlertDialogBuilder(this.parent.activity)
                        .setFragment(ECouponDetailFragment.newInstance(this.choice, Boolean.valueOf(false), false))
                        .setCancelable(true));
    }
}
