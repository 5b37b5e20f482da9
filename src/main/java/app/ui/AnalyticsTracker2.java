package app.ui;

public interface AnalyticsTracker2 {
    /**
     * Tracks screens and events against a session and reports session timing values.
     */
    void setSessionId(String sessionId);

    void trackScreen(String screenName, String category, String label);

    void trackEvent(String category, String action, String label, Long value);

    void clearSession(String sessionId);

    long getSessionStartTime();

    long getLastEventTime();

    long getSessionId();

    long getCurrentTime();
}
