/*
 * Package-private SettingsListener implementation with an empty body.
 */
package app.ui;

final class NoOpListener implements SettingsListener
{
}
