/*
 * Dialog button handler that dismisses the dialog and sends a third-party register request from
 * the phone verification fragment, carrying its token, the typed phone number and the current
 * state code as the shop id.
 */
package app.ui;

import android.content.DialogInterface;

import com.foxykeep.datadroid.requestmanager.Request;

final class SubmitOrderClickListener implements DialogInterface.OnClickListener {
    private LoginNextClickListener owner;

    SubmitOrderClickListener(LoginNextClickListener owner) {
        this.owner = owner;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LoginThirdPartyPhoneVerifyFragment fragment = this.owner.fragment;
        String token = this.owner.fragment.token;
        // The phone is read at click time, so it is whatever the input holds when the button is
        // pressed.
        String phone = this.owner.fragment.phoneInput.editText.getText().toString();
        // The shop id is 2255 when the app state is set, and -1 otherwise.
        String shopId = String.valueOf(AppStateHolder.getInstance().getStateCode());
        Request request = new Request(640);
        request.setMemoryCacheEnabled(true);
        request.put(ThirdPartyRegisterOperation.EXTRA_TOKEN, token);
        request.put(ThirdPartyRegisterOperation.EXTRA_CELLPHONE, phone);
        request.put(ThirdPartyRegisterOperation.EXTRA_SHOP_ID, shopId);
        fragment.sendRequest(request);
    }
}
