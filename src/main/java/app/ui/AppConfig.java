package app.ui;

/**
 * Lazily created process-wide run-time options: tracking, advertising id collection and the debug
 * dialogs.
 */
public class AppConfig {
    public static volatile AppConfig instance;

    /**
     * Tracking is on and advertising id collection is allowed unless they are switched off. Debug
     * mode starts off.
     */
    public boolean trackingEnabled = true;

    public boolean disableAdvertisingId;

    public boolean debugMode;

    /**
     * Double-checked locking; the volatile field makes the new instance fully visible to other
     * threads.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }
}
