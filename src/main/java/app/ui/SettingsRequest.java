/*
 * Immutable bundle of the values a settings request carries: ids, URL, device model, versions and
 * build number. The constructor takes installationId before url, the reverse of the field order.
 * Six of its seven arguments are Strings, so a swap compiles without error.
 */
package app.ui;

public final class SettingsRequest
{
    public final String url;
    public final String installationId;
    public final String deviceModel;
    public final String appVersion;
    public final String sdkVersion;
    public final int    buildNumber;
    public final String osBuildVersion;

    public SettingsRequest(final String installationId,
                           final String url,
                           final String deviceModel,
                           final String appVersion,
                           final String sdkVersion,
                           final int buildNumber,
                           final String osBuildVersion) {
        this.installationId = installationId;
        this.url = url;
        this.deviceModel = deviceModel;
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.buildNumber = buildNumber;
        this.osBuildVersion = osBuildVersion;
    }
}
