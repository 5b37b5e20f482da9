/*
 * Serves two purposes. As a Callback it asks the host HomeActivity to refresh its timestamp text,
 * and statically it turns a string holding epoch milliseconds into formatted date text.
 */
package app.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimestampFormatter implements Callback {
	private HomeActivity host;

	TimestampFormatter(HomeActivity host) {
		this.host = host;
	}

	@Override
	public final void onDone() {
        host.updateTimestampText();
	}

    public TimestampFormatter() {
    }

    /**
     * @param timestamp A weird timestamp string
     * @param dateFormat SimpleDateFormat pattern
     */
    public static String formatTimestamp(String timestamp, String dateFormat) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(timestamp);
        // Only the first run of digits is read, so "x1000y" gives 1000 ms and a string without
        // digits gives the epoch; a minus sign is never matched.
        Long millis = matcher.find() ? Long.valueOf(timestamp.subSequence(matcher.start(), matcher.end()).toString()) : Long.valueOf(0L);
        return new SimpleDateFormat(dateFormat).format(new Date(millis.longValue()));
    }
}
