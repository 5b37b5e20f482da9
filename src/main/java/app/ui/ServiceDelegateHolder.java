package app.ui;

/**
 * Holds one process-wide FragmentNavigation that callers set and read through the shared instance.
 */
public class ServiceDelegateHolder {
    public static volatile ServiceDelegateHolder instance;
    public FragmentNavigation service;

    public static ServiceDelegateHolder getInstance() {
        // Double-checked locking; the volatile field makes the instance safe to publish across
        // threads.
        if (instance == null) {
            synchronized(ServiceDelegateHolder.class) {
                if (instance == null) instance = new ServiceDelegateHolder();
            }
        }
        return instance;
    }
}
