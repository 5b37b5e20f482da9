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
        LoginChecksumFragment.access$7600(this.parent.owner).sendVerify(this.parent.owner.verifyAccount, this.parent.owner.verifyFlowType);
    }
}
