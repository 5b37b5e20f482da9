/*
 * Dialog button handler that only dismisses the dialog it was clicked in, whichever button was
 * pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissClickListener8 implements DialogInterface.OnClickListener {
    DismissClickListener8(RewardPointListFragment rewardPointListFragment) {
        this.owner = rewardPointListFragment;
    }
    
    private RewardPointListFragment owner;

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
