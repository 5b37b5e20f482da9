/*
 * Immutable record of an app's identity as carried inside SettingsModel: id, name, version, build
 * type, a debuggable flag, a send-only-once flag and an icon hash. The constructor only copies its
 * seven arguments into final fields.
 */
package app.ui;

public final class AppIdentity
{
    public final boolean debuggable;
    public final String  appId;
    public final String  appName;
    public final String  appVersion;
    public final String  buildType;
    public final boolean sendOnlyOnce;
    public final String  iconHash;

    /**
     * Arguments are positional and five of them are Strings, so swapped values compile without
     * error; note that debuggable comes fourth here, not first.
     */
    public AppIdentity(final String appId,
                       final String appName,
                       final String appVersion,
                       final boolean debuggable,
                       final String buildType,
                       final boolean sendOnlyOnce,
                       final String iconHash) {
        this.appId = appId;
        this.appName = appName;
        this.appVersion = appVersion;
        this.debuggable = debuggable;
        this.buildType = buildType;
        this.sendOnlyOnce = sendOnlyOnce;
        this.iconHash = iconHash;
    }
}
