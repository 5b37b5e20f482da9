/*
 * Retrofit converter that turns a request object into a JSON request body. The Gson type adapter
 * writes the value through a UTF-8 writer into an in-memory Okio buffer, and the buffered bytes
 * become the body with a JSON media type.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType jsonMediaType = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset utf8Charset = Charset.forName("UTF-8");
    private final TypeAdapter<T> adapter;
    private final Gson gson;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        super();
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final RequestBody convert(T theBoss) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), utf8Charset);
        JsonWriter jsonWriter = this.gson.newJsonWriter(writer);

        this.adapter.write(jsonWriter, theBoss);
        // Closing the JsonWriter flushes the wrapped OutputStreamWriter into the buffer. Reading
        // the buffer before this could miss bytes the writer still holds.
        jsonWriter.close();
        return RequestBody.create(jsonMediaType, buffer.readByteString());
    }
}
