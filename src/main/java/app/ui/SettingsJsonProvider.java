/*
 * Declares one method that turns a SettingsRequest into a JSONObject.
 */
package app.ui;

import org.json.JSONObject;

public interface SettingsJsonProvider
{
    JSONObject buildJson(SettingsRequest settingsRequest);
}
