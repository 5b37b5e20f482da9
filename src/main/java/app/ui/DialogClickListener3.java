package app.ui;

import android.content.DialogInterface;

final class DialogClickListener3 implements DialogInterface.OnClickListener {
    private ECouponDownloadHelper owner;

    DialogClickListener3(ECouponDownloadHelper finalOwner) {
        this.owner = finalOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The message comes from the item picked when the dialog button is pressed, not when the
        // dialog was built.
        String eventName = ContextMenuHost.getMenuText(owner.pickedItem.id);
        String text = eventName;
        AppHelper.runAndExecutePending(owner.activity, new AlertDialogBuilder(owner.activity).setMessage(text)
                .setCancelable(true));
    }
}
