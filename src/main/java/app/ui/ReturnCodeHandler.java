/*
 * Reacts to a quantity-update result: only a return code named API0001 makes the fragment's
 * CartCallback remove a new ShoppingCartResultCallback built for that fragment.
 */
package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;

final class ReturnCodeHandler implements ReturnCodeCallback {
    private ShoppingCartFragment fragment;

    ReturnCodeHandler(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ReturnCode returnCode) {
        if (ApiReturnCode.API0001.name().equals(returnCode.ReturnCode)) {
            fragment.callback.removeCallback(new ShoppingCartResultCallback(fragment));
        }
    }
}
