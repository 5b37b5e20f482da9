package app.ui;

import java.util.concurrent.TimeUnit;

/**
 * The time left from a given moment until an end time, in whole days or whole hours.
 */
public final class RemainingTime {
    private long currentTime;
    private long endTime;

    public RemainingTime(long currentTime, long endTime) {
        this.currentTime = currentTime;
        this.endTime = endTime;
    }

    public final long getCurrentTime() {
        return currentTime;
    }

    /**
     * True when a full day or more is left.
     */
    public final boolean isMoreThanDay() {
        // Exactly 24 hours left counts as a full day.
        return endTime - currentTime >= TimeUnit.DAYS.toMillis(1);
    }

    /**
     * Both values are truncated totals. For example, 36 hours left gives 1 day and 36 hours, not 1
     * day and 12 hours.
     */
    public final long getDays() {
        return TimeUnit.MILLISECONDS.toDays(endTime - currentTime);
    }

    public final long getHours() {
        return TimeUnit.MILLISECONDS.toHours(endTime - currentTime);
    }
}
