/*
 * Dialog button listener that finishes the activity returned by the PromotionPresenter's
 * getActivity, whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishActivityClickListener4 implements DialogInterface.OnClickListener {

    private PromotionPresenter host;

    FinishActivityClickListener4(PromotionPresenter host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.host.getActivity().finish();
    }
}
