/*
 * Any button of the attached dialog finishes the host activity of the coupon fragment, whichever
 * button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class FinishDialogClickListener2 implements DialogInterface.OnClickListener {
    private CouponUseFragment activity;

    FinishDialogClickListener2(CouponUseFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.getActivity().finish();
    }
}
