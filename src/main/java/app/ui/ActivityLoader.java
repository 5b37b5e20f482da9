package app.ui;

import android.net.Uri;

/**
 * What the splash screen loads before it opens the next screen.
 */
public final class ActivityLoader {

    /**
     * Holds the target URI of a deferred app link until the splash hands it to the home screen.
     */
    public static final class LoadCallback {
        private Uri targetUri;

        /**
         * Setting null clears the link, and hasData is false again.
         */
        public final void setTargetUri(Uri targetUri) {
            this.targetUri = targetUri;
        }

        /**
         * Stays false until a non-null URI is set.
         */
        public final boolean hasData() {
            return this.targetUri != null;
        }

        public final Uri getData() {
            return this.targetUri;
        }
    }
}
