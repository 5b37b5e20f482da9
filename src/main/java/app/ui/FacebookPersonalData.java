package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the app-private SharedPreferences file "FacebookPersonalData" and exposes it (mode 0 is
 * MODE_PRIVATE).
 */
public final class FacebookPersonalData
{
    public SharedPreferences prefs;

    public FacebookPersonalData(Context paramContext)
    {
        this.prefs = paramContext.getSharedPreferences("FacebookPersonalData", 0);
    }
}
