/*
 * Keeps app bookkeeping in its own SharedPreferences file. The constructor records the highest app
 * version code seen so far. The other two methods store and read back a registration time as a
 * minute-precision string.
 */
package app.ui;

import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** SingletonHelper Singleton Holder. */
public final class SingletonHelper {

    /** Interface variable for singleton class. */
    public static SingletonHelper instance = null;

    /** Shared preference reference. */
    private SharedPreferences prefs = AppContext.getInstance().getSharedPreferences(
            "com.torlanix.app.migration", 0);

    /** Constructor. */
    public SingletonHelper() {
        int currentVersionCode = AppHelper.getVersionCode();
        int savedVersion = prefs.getInt("appVersionCode", 0);
        // The stored version only ever rises. On first run the saved default is 0, so any positive
        // version code gets written.
        if (currentVersionCode > savedVersion) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("appVersionCode", currentVersionCode);
            // commit writes synchronously before the constructor returns.
            editor.commit();
        }
    }

    /** Save app register date to shared preference. */
    public final void saveRegisterDate() {
        // Formatting uses the device's default time zone and drops seconds, so the stored time
        // loses sub-minute precision.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date = new Date();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("appRegisterDate", dateFormat.format(date));
        editor.commit();
    }

    /** Get app register date from shared preference. */
    public final long getRegisterDate() {
        long registDateValue = 0;
        // When nothing has been saved, the fixed fallback string is parsed, so a real timestamp is
        // returned rather than 0.
        String registDateString = prefs.getString("appRegisterDate",
                "2013/07/01 00:00");

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            registDateValue = dateFormat.parse(registDateString).getTime();
        } catch (ParseException parseException) {
            // On a parse failure nothing is rethrown, and registDateValue stays 0.
            parseException.getStackTrace();
        }

        return registDateValue;
    }
}
