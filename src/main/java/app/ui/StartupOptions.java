package app.ui;

/**
 * Options set once when the application starts; apply hands them to AppConfig.
 */
public class StartupOptions {
    public boolean enabled = true;

    public void apply() {
        // Read only when called; later changes to enabled do not reach AppConfig.
        AppConfig.getInstance().trackingEnabled = enabled;
    }
}
