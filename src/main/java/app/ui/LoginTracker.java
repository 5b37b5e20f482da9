package app.ui;

/**
 * The login screens' analytics: events, timings and screen names go to Analytics, and the log-in
 * and register times are kept on the host so they survive its recreation.
 */
public final class LoginTracker implements AnalyticsTracker2 {
    private LoginHostActivity host;

    LoginTracker(LoginHostActivity host) {
        this.host = host;
    }

    /**
     * Names the screen and sends a screen view for it.
     */
    @Override
    public final void setSessionId(String screenName) {
        Analytics.setScreenName2(screenName);
        Analytics.sendScreenHit();
    }

    /**
     * Sends an event.
     */
    @Override
    public final void trackScreen(String category, String action, String label) {
        Analytics.sendEvent(category, action, label);
    }

    /**
     * Sends a timing in seconds.
     */
    @Override
    public final void trackEvent(String category, String variable, String label, Long seconds) {
        Analytics.sendTiming(category, variable, label, seconds);
    }

    /**
     * Names the screen without sending a view; null clears the name.
     */
    @Override
    public final void clearSession(String screenName) {
        Analytics.setScreenName2(screenName);
    }

    /**
     * Starts timing a log-in and returns its start.
     */
    @Override
    public final long getSessionStartTime() {
        this.host.loginTime = System.currentTimeMillis();
        return this.host.loginTime;
    }

    /**
     * Starts timing a register and returns its start.
     */
    @Override
    public final long getLastEventTime() {
        this.host.registerTime = System.currentTimeMillis();
        return this.host.registerTime;
    }

    /**
     * Milliseconds since the log-in started.
     */
    @Override
    public final long getSessionId() {
        return System.currentTimeMillis() - this.host.loginTime;
    }

    /**
     * Milliseconds since the register started.
     */
    @Override
    public final long getCurrentTime() {
        return System.currentTimeMillis() - this.host.registerTime;
    }
}
