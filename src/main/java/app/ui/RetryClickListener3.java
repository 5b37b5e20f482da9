/*
 * Dialog button listener that dismisses the dialog, then resends verification through the owner's
 * presenter using the owner's cell phone and flow type, read at click time.
 */
package app.ui;

import android.content.DialogInterface;

public final class RetryClickListener3 implements DialogInterface.OnClickListener {
    private DialVerifyClickListener parent;

    RetryClickListener3(DialVerifyClickListener dialVerifyClickListener) {
        this.parent = dialVerifyClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.parent.owner.callPresenter.sendVerify(this.parent.owner.cellPhone, this.parent.owner.verifyFlowType);
    }
}
