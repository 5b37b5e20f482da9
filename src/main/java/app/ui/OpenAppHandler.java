/*
 * Opens the app whose package name RadioBannerClickListener gives for the stored shop id, or its
 * store page when that package is not installed.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class OpenAppHandler implements UrlAction {
    private int shopId;

    public OpenAppHandler(int shopId) {
        this.shopId = shopId;
    }

    @Override
    public final void handle(FragmentActivity fragmentActivity, BaseWebFragment baseWebFragment, WebView webView, String url) throws Exception {
        int id = this.shopId;
        String packageName = RadioBannerClickListener.getAppPackageName(id);
        boolean installed = false;
        // Scans every installed package in turn; the first exact name match ends the loop.
        for (PackageInfo packageInfo : AppContext.getInstance().getPackageManager().getInstalledPackages(0)) {
            if (packageInfo.packageName.equals(packageName)) {
                installed = true;
                break;
            }
        }
        if (installed) {
            Intent launchIntentForPackage = fragmentActivity.getPackageManager().getLaunchIntentForPackage(RadioBannerClickListener.getAppPackageName(id));
            // A null or empty URL leaves the launch intent's data unset; any other URL is passed
            // to the app as the intent data.
            if (!(url == null || url.isEmpty())) {
                launchIntentForPackage.setData(Uri.parse(url));
            }
            launchIntentForPackage.addFlags(268468224);
            fragmentActivity.startActivity(launchIntentForPackage);
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("market://details?id=" + RadioBannerClickListener.getAppPackageName(id)));
        intent.addFlags(268468224);
        fragmentActivity.startActivity(intent);
    }
}
