// Stand-in for the AppsFlyer SDK's properties store (AppsFlyerProperties, here under the name the app's inlined SDK parts use): values are kept in memory only.
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class SessionStore {
    private static final SessionStore INSTANCE = new SessionStore();

    public final Map<String, Object> values = new HashMap<String, Object>();

    public static SessionStore getInstance() {
        return INSTANCE;
    }
}
