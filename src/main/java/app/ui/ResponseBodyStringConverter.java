/*
 * Retrofit converter that reads an OkHttp response body fully into a String. The body can be read
 * only once, so nothing else may consume it.
 */
package app.ui;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class ResponseBodyStringConverter implements Converter {
    private StringConverterFactory owner;

    ResponseBodyStringConverter(StringConverterFactory stringConverterFactory) {
        this.owner = stringConverterFactory;
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        return ((ResponseBody) obj).string();
    }
}
