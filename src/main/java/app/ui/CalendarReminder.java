package app.ui;

/**
 * A reminder in the system calendar for the start of a sale.
 */
public final class CalendarReminder {

    private CalendarReminder() {
    }

    /**
     * Asks whether to add the reminder, then keeps it.
     */
    public interface Listener {
        void showCalendarDialog();

        void saveCalendarReminder();
    }
}
