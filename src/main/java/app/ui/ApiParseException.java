/*
 * Unchecked wrapper for a Gson JsonSyntaxException, with url and body fields left for callers to
 * set.
 */
package app.ui;

import com.google.gson.JsonSyntaxException;

import java.net.URL;

public final class ApiParseException extends RuntimeException {

    public URL url;

    public String body;

    public ApiParseException(JsonSyntaxException cause) {
        super(cause);
    }
}
