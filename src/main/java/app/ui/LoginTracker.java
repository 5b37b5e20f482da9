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
    public final void sendScreenView(String screenName) {
        // The name is set first, so the hit goes out under this screen.
        Analytics.setScreenName2(screenName);
        Analytics.sendScreenHit();
    }

    /**
     * Sends an event.
     */
    @Override
    public final void sendEvent(String category, String action, String label) {
        Analytics.sendEvent(category, action, label);
    }

    /**
     * Sends a timing in seconds.
     */
    @Override
    public final void sendTiming(String category, String variable, String label, Long seconds) {
        // Callers pass seconds; the password step divides milliseconds by 1000.
        Analytics.sendTiming(category, variable, label, seconds);
    }

    /**
     * Names the screen without sending a view; null clears the name.
     */
    @Override
    public final void setScreenName(String screenName) {
        Analytics.setScreenName2(screenName);
    }

    /**
     * Starts timing a log-in and returns its start.
     */
    @Override
    public final long startLoginTiming() {
        // Kept on the host, not in the tracker, so any tracker built for the same host reads the
        // same start.
        this.host.loginTime = System.currentTimeMillis();
        return this.host.loginTime;
    }

    /**
     * Starts timing a register and returns its start.
     */
    @Override
    public final long startRegisterTiming() {
        this.host.registerTime = System.currentTimeMillis();
        return this.host.registerTime;
    }

    /**
     * Milliseconds since the log-in started.
     */
    @Override
    public final long getLoginDuration() {
        // A log-in started at 1,000 ms and read at 4,500 ms gives 3,500.
        return System.currentTimeMillis() - this.host.loginTime;
    }

    /**
     * Milliseconds since the register started.
     */
    @Override
    public final long getRegisterDuration() {
        return System.currentTimeMillis() - this.host.registerTime;
    }
}
