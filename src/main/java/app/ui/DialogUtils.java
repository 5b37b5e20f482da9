package app.ui;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

/**
 * How the login screen looks for a shop: the mall app, which has no shop of its own (shop id 0),
 * shows only the phone log-in.
 */
public final class DialogUtils {
    private int shopId;

    public DialogUtils(int shopId) {
        this.shopId = shopId;
    }

    /**
     * True only for shop id 0. Any other id, negative ones included, gets the full log-in.
     */
    public final boolean isSimpleMode() {
        return this.shopId == 0;
    }

    /**
     * Shows a message dialog; a button without its own text says OK (or Cancel for the second
     * one, which appears only with a listener or a text).
     */
    public static void showDialog(FragmentActivity activity, String title, String message, String positiveText,
            String negativeText, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        AlertDialogFragment.Builder2 builder = new AlertDialogFragment.Builder2(activity);
        builder.title = title;
        builder.message = message;
        builder.positiveText = positiveText != null ? positiveText : activity.getString(R.string.dialog_btn_ok);
        builder.positiveListener = positiveListener;
        // The second button exists only with a text or a listener. A listener alone gets the
        // default Cancel text.
        if (negativeText != null || negativeListener != null) {
            builder.negativeText = negativeText != null ? negativeText : activity.getString(R.string.dialog_btn_cancel);
        }
        builder.negativeListener = negativeListener;
        // Always cancelable; callers have no way to change this.
        builder.cancelable = true;
        builder.show2();
    }
}
