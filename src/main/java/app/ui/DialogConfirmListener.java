/*
 * When the dialog button is pressed, builds a member request of type 2255 from the dialog's input
 * text and the current GUID, and hands it to the dialog's submitRequest.
 */
package app.ui;

import android.content.DialogInterface;

import com.foxykeep.datadroid.requestmanager.Request;

final class DialogConfirmListener implements DialogInterface.OnClickListener {

    private CouponRequestFragment.CouponRequestDialog dialogCallback;
    
    DialogConfirmListener(CouponRequestFragment.CouponRequestDialog dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogCallback.getActivity();
        String guid = ForegroundCallback.getGuid();

        // The field is read at click time, so the latest typed text is sent, and an empty field
        // goes out as an empty string.
        Request memberRequest = RequestFactory.newMemberRequest(
                2255,
                dialogCallback.inputField.getText().toString(),
                guid);
        dialogCallback.submitRequest(memberRequest);
    }
}
