/*
 * Dialog button handler that finishes the activity held by the given ActivityHolder2, whatever
 * value which has.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissFinishListener implements DialogInterface.OnClickListener {
    private ActivityHolder2 host;


    DismissFinishListener(ActivityHolder2 host) {
        this.host = host;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.host.activity.finish();
    }
}
