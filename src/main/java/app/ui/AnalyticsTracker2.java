package app.ui;

public interface AnalyticsTracker2 {
    /**
     * Sends screen views, events and timings, and times log-ins and registers.
     */
    void sendScreenView(String screenName);

    void sendEvent(String category, String action, String label);

    void sendTiming(String category, String variable, String label, Long seconds);

    void setScreenName(String screenName);

    long startLoginTiming();

    long startRegisterTiming();

    long getLoginDuration();

    long getRegisterDuration();
}
