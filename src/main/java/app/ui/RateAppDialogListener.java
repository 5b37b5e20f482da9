package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

/**
 * Opens the store page and then records the flag so the rate prompt stops appearing.
 */
public final class RateAppDialogListener implements DialogInterface.OnClickListener {
    private FragmentActivity activity;
    private SharedPreferences.Editor editor;
    public RateAppDialogListener(FragmentActivity activity, SharedPreferences.Editor editor) {
        super();
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // If no app handles market URIs, startActivity throws; the preference is still written.
        try {
            activity.startActivity(app.ui.RateAppItem.buildRateAppIntent(activity));
        } catch (ActivityNotFoundException e) {
            // No store app available; nothing to open.
        }
        if (editor != null) {editor.putBoolean("dontShowAgain", true);
            editor.commit();
        }
    }
}
