package app.ui;

/**
 * Lazily created shared holder for the analytics tracker.
 */
public class GoogleAnalyticsTracker {
	public static volatile GoogleAnalyticsTracker instance;

	/**
	 * May be null; callers check it before tracking.
	 */
	public AnalyticsTracker2 tracker;

	public static GoogleAnalyticsTracker getInstance() {
		if (instance == null) {
			synchronized (GoogleAnalyticsTracker.class) {
				if (instance == null) {
					instance = new GoogleAnalyticsTracker();
				}
			}
		}
		return instance;
	}
}
