package app.ui;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Also acts as a Callbacks.Listener that forwards to host.handleAction(index).
 */
public class DateFormatUtils implements Callbacks.Listener {

    private ItemActionHost host;
    private int index;

    DateFormatUtils(ItemActionHost host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public final void onTriggered() {
        // Only instances built with the two-argument constructor have a host. The no-argument one
        // leaves it null.
        host.handleAction(index);
    }

    public DateFormatUtils() {}

    /**
     * Truncate to second.
     *
     * @param dateTime the date time
     * @return the long
     * @throws ParseException the parse exception
     */
    public static long truncateToSecond(long dateTime) throws ParseException {
        Date date = new Date();
        date.setTime(dateTime);
        // Formatting to whole seconds and parsing back drops the milliseconds, e.g. 12:00:00.750
        // becomes 12:00:00.000. Both steps use the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formatTime = simpleDateFormat.format(date);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(formatTime).getTime();
    }

    /**
     * Formats the time with the given pattern.
     *
     * @param time the time
     * @param dateFormat the date format
     * @return the string
     */
    public static String formatTime(long time, String dateFormat) {
        Date date = new Date();
        date.setTime(time);
        // Uses the default locale, so month and day names follow the device language.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return formatter.format(date);
    }
}
