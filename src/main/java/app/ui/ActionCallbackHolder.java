package app.ui;

/**
 * Holds one process-wide ActionCallback2 that callers set and read through the shared instance.
 */
public class ActionCallbackHolder {
    public static volatile ActionCallbackHolder instance;
    public ActionCallback2 service;

    public static ActionCallbackHolder getInstance() {
        // Double-checked locking; the volatile field makes the instance safe to publish across
        // threads.
        if (instance == null) {
            synchronized(ActionCallbackHolder.class) {
                if (instance == null) instance = new ActionCallbackHolder();
            }
        }
        return instance;
    }
}
