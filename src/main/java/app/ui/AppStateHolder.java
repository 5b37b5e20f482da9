/*
 * Lazily created singleton that shares a MemberZoneView state and a token string, which starts out
 * empty.
 */
package app.ui;

public class AppStateHolder {
    public static volatile AppStateHolder instance;

    public MemberZoneView state;

    public String token = "";

    /**
     * Returns 2255 while a state is set and -1 otherwise, so callers can test whether a state
     * exists.
     */
    public final int getStateCode() {
        if (this.state != null) {
            return 2255;
        }
        return -1;
    }

    public static AppStateHolder getInstance(){
        if (instance == null) {
            synchronized (AppStateHolder.class) {
                if (instance == null) {
                    instance = new AppStateHolder();
                }
            }
        }
        return instance;
    }

}
