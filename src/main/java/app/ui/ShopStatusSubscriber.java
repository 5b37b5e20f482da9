package app.ui;

import android.app.AlertDialog;

import com.torlanix.data.model.shopapp.ShopStatus;

final class ShopStatusSubscriber extends ErrorSubscriber {

    private HomeActivity presenter;

    ShopStatusSubscriber(HomeActivity presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows a non-cancelable dialog for a disabled shop, with the text and positive button
     * depending on whether the running package is the mall app.
     */
    @Override
    public final void onNext(Object o) {
        // Only a disabled shop gets the dialog.
        if (!((ShopStatus) o).IsEnable) {
            ShopDisabledDialog dialog = presenter.shopDisabledDialog;
            AlertDialog.Builder builder = new AlertDialog.Builder(dialog.context);
            if (ShopDisabledDialog.isAppPackage("com.torlanix.mall")) {
                builder.setPositiveButton(2131231468, new FinishOnClickListener(presenter));
                builder.setMessage(2131231696);
            } else {
                builder.setPositiveButton(2131230963, new PositiveButtonListener(dialog));
                builder.setMessage(2131231695);
            }
            // setCancelable(false) means the dialog can only be closed through the positive or
            // negative button.
            builder.setNegativeButton(2131230877, new FinishOnClickListener(presenter)).setTitle(2131231450).setCancelable(false).show();
        }
    }
}
