// Replacement for DataDroid's ConnectionException: a network call failed, with the HTTP status when there was one.
package com.foxykeep.datadroid.exception;

public final class ConnectionException extends Exception {

    private final int statusCode;

    public ConnectionException(Throwable throwable) {
        super(throwable);
        statusCode = -1;
    }

    public ConnectionException(String detailMessage, int statusCode) {
        super(detailMessage);
        this.statusCode = statusCode;
    }

    /** The HTTP status of the failed call, or -1 when no response came. */
    public int getStatusCode() {
        return statusCode;
    }
}
