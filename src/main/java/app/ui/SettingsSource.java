/*
 * Declares getSettings, which takes a CachePolicy, and getCachedSettings; both return a
 * SettingsModel.
 */
package app.ui;

public interface SettingsSource
{
    SettingsModel getSettings(CachePolicy cachePolicy);

    SettingsModel getCachedSettings();
}
