/*
 * Reads and writes member values in one private SharedPreferences file obtained from the
 * AppContext singleton. Each method first reloads the file if the public preferences field has
 * been set to null, then works through it. Writes use apply, so they are committed asynchronously.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 在SharePreference中，取得有關會員建立到應用程式中的資料
 */
public final class MemberPreferences {

	/**
	 * Public and reassignable, which is why every method checks it for null before use.
	 */
	public SharedPreferences preferences = AppContext.getInstance().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);

	public final void setCardId(long id) {
		if (preferences == null) {
			preferences = AppContext.getInstance().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
		}
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong("com.login.member.member.cardid", id);
		editor.apply();
	}

	public final Long getCardId() {
		if (preferences == null) {
			preferences = AppContext.getInstance().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
		}

		// A missing card id returns -1, the same value as a stored -1.
		if (preferences.contains("com.login.member.member.cardid")) {
			return preferences.getLong("com.login.member.member.cardid", -1L);
		} else {
			return -1L;
		}
	}

	public final String getMemberCode() {
		if (preferences == null) {
			preferences = AppContext.getInstance().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
		}

		// A missing member code yields an empty string.
		if (preferences.contains("com.login.member.member.code")) {
			return preferences.getString("com.login.member.member.code", "");
		} else {
			return "";
		}
	}

	public void putString(String key, String value) {
		if (preferences == null) {
			preferences = AppContext.getInstance().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
		}

		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.apply();
	}

	public boolean hasKey(String key) {
		if (preferences == null) {
			preferences = AppContext.getInstance().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
		}
		return preferences.contains(key);
	}

	public String getString(String key) {
		if (preferences == null) {
			preferences = AppContext.getInstance().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
		}

		// A missing key and a stored empty string both return an empty string, so use hasKey to
		// tell them apart; a key holding a non-string value makes getString throw
		// ClassCastException.
		if (preferences.contains(key)) {
			return preferences.getString(key, "");
		} else {
			return "";
		}
	}
}
