package app.ui;

import android.net.Uri;

/**
 * Pictures for links: the still of a YouTube video stands for its link.
 */
public final class ImageRequestBuilder {

    public static final class ImageOptions {

        /**
         * The still of the YouTube video that the link names, or "" when it names none.
         */
        static String parse(String link) {
            String videoId = videoIdOf(link);
            return videoId == null ? "" : "https://img.youtube.com/vi/" + videoId + "/0.jpg";
        }

        /**
         * Uses the same test as parse, so a link is resolvable exactly when parse gives a still
         * for it.
         */
        static boolean isLinkResolvable(String link) {
            return videoIdOf(link) != null;
        }

        /**
         * The id of the YouTube video that a youtube.com or youtu.be link names, or null.
         */
        static String videoIdOf(String link) {
            // A null link names no video.
            if (link == null) {
                return null;
            }
            Uri uri = Uri.parse(link);
            String host = uri.getHost();
            if (host == null) {
                return null;
            }
            // endsWith also accepts subdomains of these hosts. For a short link, the id is the
            // first path segment.
            if (host.endsWith("youtu.be") && uri.getPathSegments().size() > 0) {
                return uri.getPathSegments().get(0);
            }
            if (host.endsWith("youtube.com")) {
                // On youtube.com the v parameter is checked first and takes precedence over an
                // /embed/ path.
                if (uri.getQueryParameter("v") != null) {
                    return uri.getQueryParameter("v");
                }
                // For an embed link, the id is the segment after "embed".
                if (uri.getPathSegments().size() > 1 && "embed".equals(uri.getPathSegments().get(0))) {
                    return uri.getPathSegments().get(1);
                }
            }
            return null;
        }

        /**
         * Gives the same result as parse, but is reached through an instance.
         */
        final String formatUrl(String link) {
            return parse(link);
        }
    }
}
