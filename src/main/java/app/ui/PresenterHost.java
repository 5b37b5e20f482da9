package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;

import java.util.regex.Matcher;

/**
 * Holds the text of a link dialog and builds the intent that opens the first web link in it.
 */
public final class PresenterHost {
    private String message;

    public PresenterHost(String message) {
        this.message = message;
    }

    public Intent getIntent() {
        Matcher matcher = Patterns.WEB_URL.matcher(message);
        String link = matcher.find() ? matcher.group() : "";
        // Host names in the text carry no scheme, e.g. "api.example.com".
        if (!link.contains("://")) {
            link = "http://" + link;
        }
        // Uri.parse does not check the link, so a bad link fails only when the intent is started.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }
}
