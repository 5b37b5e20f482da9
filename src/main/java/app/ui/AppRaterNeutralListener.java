package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * "Remind me later": the launch count starts again, so the rate prompt comes back after another
 * twenty launches.
 */
public final class AppRaterNeutralListener implements DialogInterface.OnClickListener {
    private SharedPreferences.Editor editor;

    public AppRaterNeutralListener(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With no editor there is nothing to reset.
        if (editor != null) {
            editor.putLong("launchCount", 0);
            // commit writes synchronously, so the reset count is stored before the click returns.
            editor.commit();
        }
    }
}
