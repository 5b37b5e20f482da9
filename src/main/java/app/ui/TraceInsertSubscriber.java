/*
 * Handles the server's answer to adding a sale page to the wish list. The JSON becomes a
 * ReturnCode, and any code other than API0001, or a failed call, re-enables the control.
 */
package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Marks the sale page as traced once the server has taken it into the wish list ("API0001").
 */
final class TraceInsertSubscriber extends ErrorSubscriber<String> {
    private SegmentedControl control;
    private int salePageId;

    TraceInsertSubscriber(SegmentedControl control, int salePageId) {
        this.control = control;
        this.salePageId = salePageId;
    }

    @Override
    public final void onNext(String json) {
        ReturnCode returnCode = ApiConfig.gson.fromJson(json, ReturnCode.class);
        if ("API0001".equals(returnCode.ReturnCode)) {
            control.onTraceChanged(salePageId, true);
        } else {
            // Only the failure paths re-enable the control here and show the default toast.
            control.setEnabled(true);
            AppHelper.showDefaultToast(control.getContext());
        }
    }

    @Override
    public final void onError(Throwable e) {
        control.setEnabled(true);
        super.onError(e);
    }
}
