package app.ui;

/**
 * Hands out the process-wide StartupOptions.
 */
public final class StartupOptionsProvider {
    /**
     * Built at class load; every caller gets this same mutable instance.
     */
    private static final StartupOptions options = new StartupOptions();

    public static StartupOptions get() {
        return options;
    }
}
