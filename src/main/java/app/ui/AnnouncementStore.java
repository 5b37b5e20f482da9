/*
 * Stores one Announcement in the app's default SharedPreferences as a Gson JSON string under a
 * single fixed key, and reads it back. Each save overwrites the previous value. Loading returns
 * the decoded model, or a new empty Announcement when the key has never been written.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torlanix.data.model.appmain.Announcement;

/**
 * Announcement 訊息存取
 */
public final class AnnouncementStore {
	public static String ANNOUNCEMENT_KEY = "com.announcementsharepreferences.actions";
    public SharedPreferences preferences;
    
    public AnnouncementStore(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
    
    public final void saveAnnouncement(Announcement announcement) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(AnnouncementStore.ANNOUNCEMENT_KEY, ApiConfig.gson
                .toJson(announcement));
        // commit writes synchronously, so the value is stored before saveAnnouncement returns and
        // a following loadAnnouncement sees it.
        editor.commit();
    }
    
    public final Announcement loadAnnouncement() {
        if (this.preferences.contains(AnnouncementStore.ANNOUNCEMENT_KEY)) {
            String json = this.preferences.getString(AnnouncementStore.ANNOUNCEMENT_KEY, "");
            Announcement item = ApiConfig.gson.fromJson(json, Announcement.class);
            return item;
        }
        // If there is no announcement record,
        // return an empty model
        return new Announcement();
    }
}
