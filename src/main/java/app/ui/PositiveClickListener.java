/*
 * Dialog positive-button handler that launches the package named in the code if it has a launch
 * intent, then finishes the holder's activity.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

final class PositiveClickListener
implements DialogInterface.OnClickListener {
    private ActivityHolder2 holder;

    PositiveClickListener(ActivityHolder2 activityHolder2) {
        this.holder = activityHolder2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = AppContext.getApp().getPackageManager().getLaunchIntentForPackage("com.torlanix.mall");
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; the activity is finished either way.
        if (intent != null) {
            AppContext.getApp().startActivity(intent);
        }
        this.holder.activity.finish();
    }
}
