/*
 * Holds the network settings (server host names, SSL and logging switches, a cipher, a logger, the
 * app version and a shop id), filled either field by field after the no-argument constructor or in
 * one step from a Builder. It also has two static helpers that build and show alert dialogs. The
 * first wires three buttons and cancellation to separate listeners. The second adds a title,
 * message and buttons only when they are given. Every field is public and mutable, so callers read
 * and write them directly.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.torlanix.data.Builder;

public class CdnConfig {
    public String apiServerHostName;
    public String api2ServerHostName;
    public String cdnServerHostName;
    public String ecouponServerHostName;
    public String websiteDomainName;
    public String appDomainName;
    public boolean sslEnabled;
    public AesCipher aesCipher;
    public DataLogger logger;
    public boolean loggable;
    public String appVer;
    public boolean overrideHostNameVerify;
    public boolean hasLocationMemberModule;
    public int shopId;

    /**
     * Builds and shows the dialog in one chain. The positive, negative and neutral buttons go to
     * the three click listeners, and cancellation goes to the cancel listener. The shown dialog is
     * returned so the caller can dismiss it later.
     */
    public static AlertDialog showChoiceDialog(final Context context, String message,
                                        String positiveBtnStr, RemoveItemClickListener removeItemClickListener,
                                        String negativeBtnStr, ClearItemClickListener clearItemClickListener,
                                        String neutralBtnStr, ConfirmSelectionListener confirmSelectionListener,
                                        CancelSelectionListener cancelSelectionListener)
    {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveBtnStr, removeItemClickListener)
                .setNegativeButton(negativeBtnStr, clearItemClickListener)
                .setNeutralButton(neutralBtnStr, confirmSelectionListener)
                .setOnCancelListener(cancelSelectionListener)
                .show();

        // Called after show(), this lets a touch outside the dialog cancel it, which fires the
        // cancel listener.
        alertDialog.setCanceledOnTouchOutside(true);
        return alertDialog;
    }

    /**
     * Shows a dialog built only from the non-blank parts given. Nothing is returned, so the dialog
     * closes only through one of its buttons.
     */
    public static void showMessageDialog(Context context, String title, String message,
                                         String positiveBtnStr, DialogInterface.OnClickListener onPositiveClickListener,
                                         String negativeBtnStr, DialogInterface.OnClickListener onNegativeClickListener,
                                         DialogInterface.OnCancelListener onCancelListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (!TextUtil.isBlank(title)) {
            builder.setTitle(title);
        }

        if (!TextUtil.isBlank(message)) {
            builder.setMessage(message);
        }

        // The positive button is added only when a listener exists, and a blank label then falls
        // back to the default confirm text.
        if (onPositiveClickListener != null) {
            builder.setPositiveButton(TextUtil.isBlank(positiveBtnStr) ? "確定" : positiveBtnStr, onPositiveClickListener);
        }

        // The negative button depends on its label, not its listener. A null label leaves it out,
        // while a blank label gets the default cancel text. With a null listener the button still
        // shows and simply closes the dialog.
        if (negativeBtnStr != null) {
            builder.setNegativeButton(TextUtil.isBlank(negativeBtnStr) ? "取消" : negativeBtnStr, onNegativeClickListener);
        }

        // Back presses and outside touches cannot close this dialog.
        builder.setCancelable(false);

        builder.show();
    }

    public CdnConfig() {
    }

    /**
     * Copies each setting from the builder once, so later builder changes are not seen here.
     */
    public CdnConfig(Builder builder) {
        this.shopId = builder.getShopId();
        this.apiServerHostName = builder.getApiServerHostName();
        this.api2ServerHostName = builder.getApi2ServerHostName();
        this.cdnServerHostName = builder.getCdnServerHostName();
        this.ecouponServerHostName = builder.getEcouponServerHostName();
        this.websiteDomainName = builder.getWebsiteDomainName();
        this.appDomainName = builder.getAppDomainName();
        this.sslEnabled = builder.isSslEnabled();
        this.aesCipher = builder.getAesCipher();
        this.logger = builder.getLogger();
        this.loggable = builder.isLoggable();
        this.appVer = builder.getAppVer();
        this.overrideHostNameVerify = builder.isOverrideHostNameVerify();
        this.hasLocationMemberModule = builder.hasLocationMemberModule();
    }

    /**
     * Zero counts as no shop set, which is also the int default after the no-argument constructor.
     */
    public boolean isShopIdUnset()
    {
        return this.shopId == 0;
    }

    public void setCdnServerHostName(String cdnServerHostName)
    {
        this.cdnServerHostName = cdnServerHostName;
    }

}
