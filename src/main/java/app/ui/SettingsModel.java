/*
 * Immutable snapshot of settings: an expiry time; app, display, identity, session, prompt and
 * update sections; and two ints. The public fields are final and set once by the constructor.
 * sessionTtl and refreshInterval are private and have no accessors here.
 */
package app.ui;

public final class SettingsModel
{
    public final long            expiresAt;
    public final AppSettings     app;
    public final DisplaySettings features;
    public final AppIdentity     appIdentity;
    public final SessionSettings session;
    public final PromptSettings  prompt;
    public final UpdateSettings  updates;
    private      int             sessionTtl;
    private      int             refreshInterval;

    public SettingsModel(final long expiresAt,
                         final AppSettings app,
                         final DisplaySettings features,
                         final AppIdentity appIdentity,
                         final SessionSettings session,
                         final PromptSettings prompt,
                         final UpdateSettings updates,
                         final int sessionTtl,
                         final int refreshInterval) {
        this.expiresAt = expiresAt;
        this.app = app;
        this.features = features;
        this.appIdentity = appIdentity;
        this.session = session;
        this.sessionTtl = sessionTtl;
        this.refreshInterval = refreshInterval;
        this.prompt = prompt;
        this.updates = updates;
    }
}
