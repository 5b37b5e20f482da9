/*
 * Any button of the attached dialog closes the whole activity that hosts the coupon fragment;
 * which button was pressed is not checked.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishActivityDialogListener implements DialogInterface.OnClickListener {
    private CouponUseFragment activity;

    FinishActivityDialogListener(CouponUseFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.getActivity().finish();
    }
}
