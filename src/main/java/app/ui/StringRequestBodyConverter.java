/*
 * Turns a String argument into an OkHttp request body carrying the factory's TEXT_PLAIN media
 * type.
 */
package app.ui;

import java.io.IOException;

import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * Sends a string as a plain-text request body.
 */
final class StringRequestBodyConverter implements Converter {
    private StringConverterFactory owner;

    StringRequestBodyConverter(StringConverterFactory stringConverterFactory) {
        this.owner = stringConverterFactory;
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        // A non-String argument throws ClassCastException here.
        return RequestBody.create(StringConverterFactory.TEXT_PLAIN, (String) obj);
    }
}
