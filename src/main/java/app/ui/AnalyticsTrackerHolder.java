/*
 * Lazily created, process-wide holder of an AnalyticsTracker2 in its public tracker field;
 * getInstance uses double-checked locking.
 */
package app.ui;

public class AnalyticsTrackerHolder {
	public static volatile AnalyticsTrackerHolder instance;

	public AnalyticsTracker2 tracker;

	public static AnalyticsTrackerHolder getInstance() {
		if (instance == null) {
			synchronized (AnalyticsTrackerHolder.class) {
				if (instance == null) {
					instance = new AnalyticsTrackerHolder();
				}
			}
		}
		return instance;
	}
}
