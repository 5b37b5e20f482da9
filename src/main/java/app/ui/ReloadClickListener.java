/*
 * Click handler for the sale page's retry footer; its onClick only calls AppHelper.noOp.
 */
package app.ui;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    private SalePageActivity activity;

    ReloadClickListener(SalePageActivity salePageActivity) {
        this.activity = salePageActivity;
    }

    @Override
    public final void onClick(View view) {
        AppHelper.noOp();
    }

}
