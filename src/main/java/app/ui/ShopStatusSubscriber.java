/*
 * Reacts to a ShopStatus result by building a non-cancelable notice dialog when the shop is
 * disabled; an enabled shop causes no UI. The package check picks both message and positive
 * button: the mall package gets an OK button using FinishOnClickListener, others get a download
 * button using PositiveButtonListener. Cancel always uses FinishOnClickListener.
 */
package app.ui;

import android.app.AlertDialog;

import com.torlanix.data.model.shopapp.ShopStatus;

final class ShopStatusSubscriber extends ErrorSubscriber {

    private HomeActivity presenter;

    ShopStatusSubscriber(HomeActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object o) {
        // Only a disabled shop gets the dialog.
        if (!((ShopStatus) o).IsEnable) {
            ShopDisabledDialog dialog = presenter.shopDisabledDialog;
            AlertDialog.Builder builder = new AlertDialog.Builder(dialog.context);
            if (ShopDisabledDialog.isAppPackage("com.torlanix.mall")) {
                builder.setPositiveButton(R.string.ok, new FinishOnClickListener(presenter));
                builder.setMessage(R.string.shop_closed_message_mall);
            } else {
                builder.setPositiveButton(R.string.download_app, new PositiveButtonListener(dialog));
                builder.setMessage(R.string.shop_closed_message);
            }
            builder.setNegativeButton(R.string.cancel, new FinishOnClickListener(presenter)).setTitle(R.string.notice_title).setCancelable(false).show();
        }
    }
}
