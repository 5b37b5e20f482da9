package app.ui;

import android.content.Context;

/**
 * The notice shown when the shop is disabled; isAppPackage tells the mall app from a shop app.
 */
final class ShopDisabledDialog {
    final Context context;

    ShopDisabledDialog(Context context) {
        this.context = context;
    }

    static boolean isAppPackage(String packageName) {
        // This is true only when the name matches this app's own package exactly. A null name
        // gives false.
        return AppContext.getInstance().getPackageName().equals(packageName);
    }
}
