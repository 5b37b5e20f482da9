/*
 * Stores and reads the logged-in member's type code and full name in the app's default shared
 * preferences. The save methods read fields out of a VipMemberDataRoot and store an empty string
 * when a field is missing. They commit with apply, which updates the in-memory preferences at once
 * and writes to disk in the background.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;

public final class LoginPrefs {
    public SharedPreferences preferences;

    public LoginPrefs(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns an empty string when no type has been saved yet.
     */
    public final String getMemberType() {
        return this.preferences.getString("com.login.member.typedef", "");
    }

    public final void saveMemberTypeDef(VipMemberDataRoot member) {
        SharedPreferences.Editor editor = this.preferences.edit();
        // Assumes the root, its datum and the VIP member object are non-null; only the type code
        // itself may be null.
        if (member.getDatum().getVipMember().getStatusTypeDef() != null) {
            editor.putString("com.login.member.typedef", member.getDatum().getVipMember().getStatusTypeDef());
        } else {
            editor.putString("com.login.member.typedef", "");
        }
        editor.apply();
    }

    public final void saveMemberFullName(VipMemberDataRoot member) {
        SharedPreferences.Editor editor = this.preferences.edit();
        // Null and empty names both store an empty string; only a non-empty name is also passed to
        // Crashlytics as the user name.
        if (member.getDatum().getVipMemberInfo().getFullName() == null || member.getDatum().getVipMemberInfo().getFullName().isEmpty()) {
            editor.putString("com.login.member.fullname", "");
        } else {
            editor.putString("com.login.member.fullname", member.getDatum().getVipMemberInfo().getFullName());
            Crashlytics.setUserName(member.getDatum().getVipMemberInfo().getFullName());
        }
        editor.apply();
    }
}
