package app.ui;

import android.webkit.WebChromeClient;

/**
 * The shop event page's chrome client: the web view's own handling of dialogs, titles and progress.
 */
final class ActivityChromeClient extends WebChromeClient {

    /**
     * The activity is not kept, so only WebChromeClient's default behaviour applies.
     */
    ActivityChromeClient(ActivityDetailActivity activity) {
        super();
    }
}
