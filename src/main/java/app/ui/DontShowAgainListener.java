/*
 * Dialog click handler that, on any button, sets the "dontShowAgain" preference to true and
 * commits it synchronously; with a null editor the click does nothing.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class DontShowAgainListener implements DialogInterface.OnClickListener {
    private SharedPreferences.Editor editor;

    public DontShowAgainListener(SharedPreferences.Editor editor) {
        super();
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (editor != null) {
            editor.putBoolean("dontShowAgain", true);
            editor.commit();
        }
    }
}
