package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/** Enum utilities and Device Udid getter. */
public class EnumUtils {

    /** The Constant UDID_SHARED_PREFERENCE. */
    private static final String UDID_SHARED_PREFERENCE = "udidhelper.udidsharepreference";

    /** The preferences. */
    public SharedPreferences preferences;

    /** The context. */
    private Context context;

    /**
     * Instantiates a new EnumUtils.
     *
     * @param context the Context
     */
    public EnumUtils(Context context) {
        // Keeps the context because getUdid needs it for system services and the content resolver.
        this.context = context;
        // Mode 0 opens the preference file as private to this app.
        preferences = context.getSharedPreferences(UDID_SHARED_PREFERENCE, 0);
    }

    /**
     * Leaves context and preferences null, so getUdid and needsUdidRefresh fail on an instance
     * built this way.
     */
    public EnumUtils() {
    }

    /**
     * Find enum by name.
     *
     * @param <T> the generic
     * @param name the name
     * @param values the values
     * @return the matching value, or null
     */
    public static <T> T findEnumByName(String name, T[] values) {
        // A null name or array yields null rather than throwing.
        if (name == null || values == null) {
            return null;
        }
        for (T enumValue : values) {
            // Compares toString() case-insensitively, so "express" matches a constant printing as
            // "EXPRESS"; the first match wins, and a null element throws.
            if (enumValue.toString().toLowerCase().equals(name.toLowerCase())) {
                return enumValue;
            }
        }

        return null;
    }

    /**
     * Gets the Udid.
     *
     * @return the udid
     */
    public final String getUdid() {
        Context context = this.context;
        // Sources are tried in order: telephony device id, then ANDROID_ID, then Wi-Fi MAC.
        String udid = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        if (udid == null) {
            udid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        // fall back to the Wi-Fi MAC address
        if (udid == null || udid.isEmpty()) {
            // The "MAC:" prefix keeps a MAC-derived id distinct from the other id kinds.
            udid = "MAC:" + new WifiHelper(context).wifiManager.getConnectionInfo().getMacAddress();
        }

        return udid;
    }

    /**
     * Checks whether the given udid is non-empty or a udid param has been stored.
     *
     * @param udid the curUdid
     * @return true, if the udid is non-empty or the param is stored
     */
    public final boolean needsUdidRefresh(String udid) {
        // True when a non-empty udid is given or the stored param key exists, whatever its value.
        if ((udid != null && !udid.isEmpty()) || preferences.contains("udidhelper.udid.param")) {
            return true;
        }
        return false;
    }
}
