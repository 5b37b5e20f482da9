package com.torlanix.event;

/**
 * Carries the message of an error that a screen shows.
 */
public class ErrorHandle {
    private String message;

    /**
     * The message is kept as given. Null is not checked.
     */
    public ErrorHandle(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
