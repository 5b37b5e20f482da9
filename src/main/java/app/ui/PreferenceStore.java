/*
 * Opens the app's private shared preferences file once, in the constructor, and exposes it through
 * a package-visible field for direct reads and writes.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {

    private Context context;
    SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }
}
