/*
 * Decides what to do with the server's push-notification profiles, based on the last app version
 * stored in preferences. A fresh install switches every profile on, and an upgrade migrates
 * settings through HomeActivity; both then send the profiles back through setAppPushProfileData.
 * With no upgrade, or if package info can't be read, it emits nothing. VersionCodeSaver writes the
 * version read here.
 */
package app.ui;

import android.content.pm.PackageManager;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.Iterator;

import rx.Observable;
import rx.functions.Func1;

final class UpgradeNotifyMapper
implements Func1 {
    private HomeActivity context;

    UpgradeNotifyMapper(HomeActivity lowMemoryActivity) {
        this.context = lowMemoryActivity;
    }

    @Override
    public final Object call(Object object) {
        return this.handleUpgradeNotify((NotifyProfileReturnCode)object);
    }

    private Observable<ReturnCode> handleUpgradeNotify(NotifyProfileReturnCode returnCode) {
        // 0 when the key was never written.
        int lastVersion = this.context.preferences.getInt("lastUpgradedAppVersion", 0);
        // an existing open setting without a recorded version counts as version 16
        if (lastVersion <= 0 && this.context.preferences.contains("com.torlanix.open.setting")) {
            lastVersion = 16;
        }
        try {
            int versionCode = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
            // A value of 0 or less here means no earlier version, so every profile switch is set
            // to true.
            if (lastVersion <= 0) {
                Iterator<NotifyProfile> iterator = returnCode.Data.APPPushProfileList.iterator();
                while (iterator.hasNext()) {
                    iterator.next().switchValue = true;
                }
                return TorlaNixApiClient.setAppPushProfileData(returnCode);
            }
            // Example: stored 20 and installed 22 migrates from 20 to 22; stored 22 and installed
            // 22 falls through to the empty observable.
            if (lastVersion < versionCode) {
                this.context.migrateNotifySettings(lastVersion, versionCode, returnCode.Data.APPPushProfileList);
                return TorlaNixApiClient.setAppPushProfileData(returnCode);
            }
        }
        catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
        }
        return Observable.empty();
    }
}
