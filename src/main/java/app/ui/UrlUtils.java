/*
 * Checks whether a string parses as a java.net.URL. It makes no network call, so a string without
 * a known scheme fails; for example, a bare host name returns false and prints the stack trace.
 */
package app.ui;

import java.net.MalformedURLException;
import java.net.URL;

public final class UrlUtils {
    static boolean isValidUrl(String url) {
        try {
            new URL(url);
            return true;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        }
    }
}
