package app.ui;

import android.content.DialogInterface;

final class DialogClickListener3 implements DialogInterface.OnClickListener {
    private ECouponDownloadHelper owner;

    DialogClickListener3(ECouponDownloadHelper finalOwner) {
        this.owner = finalOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The coupon comes from the item picked when the dialog button is pressed, not when the
        // dialog was built.
        ContextMenuHost fragment = ContextMenuHost.create(owner.pickedItem.id);
        AppHelper.runAndExecutePending(owner.activity, new AlertDialogBuilder(owner.activity).setFragment(fragment)
                .setCancelable(true));
    }
}
