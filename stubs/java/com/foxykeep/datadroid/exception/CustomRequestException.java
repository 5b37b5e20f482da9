// Replacement for DataDroid's CustomRequestException: the base of the app's own request errors.
package com.foxykeep.datadroid.exception;

public abstract class CustomRequestException extends Exception {

    public CustomRequestException(Throwable throwable) {
        super(throwable);
    }

    public CustomRequestException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
