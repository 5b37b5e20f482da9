/*
 * On each emitted item, records the installed app's versionCode under lastUpgradedAppVersion, the
 * key UpgradeNotifyMapper reads to detect upgrades; the emitted value is ignored.
 */
package app.ui;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

final class VersionCodeSaver
extends ErrorSubscriber {
    private HomeActivity context;

    VersionCodeSaver(HomeActivity lowMemoryActivity) {
        this.context = lowMemoryActivity;
    }

    @Override
    public final void onNext(Object object) {
        try {
            int versionCode = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
            SharedPreferences.Editor editor = this.context.preferences.edit();
            editor.putInt("lastUpgradedAppVersion", versionCode);
            editor.commit();
            return;
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
            return;
        }
    }
}
