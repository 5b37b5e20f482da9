/*
 * Click listener for the member card barcode; each click only sends a ui_action analytics event
 * under the location_member category.
 */
package app.ui;

import android.view.View;

final class BarcodeClickListener implements View.OnClickListener {

    private VipMemberCardView host;

    BarcodeClickListener(VipMemberCardView dashboard) {
        this.host = dashboard;
    }

    @Override
    public final void onClick(View view) {
        host.getContext();
        host.getContext();
        host.getContext();
        Analytics.sendEvent(
            "ui_action",
            "location_member",
            "barcode\u9ede\u64ca\u5075\u6e2c"
        );
    }
}
