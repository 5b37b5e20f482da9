package app.ui;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A Retrofit converter factory that converts only String request and response bodies.
 */
public final class StringConverterFactory extends Converter.Factory
{
    static final MediaType TEXT_PLAIN = MediaType.parse("text/plain");

    public final Converter<ResponseBody, ?> responseBodyConverter(Type paramType, Annotation[] paramArrayOfAnnotation, Retrofit paramRetrofit)
    {
        // Returning null tells Retrofit to try the next converter factory for any other type.
        if (String.class.equals(paramType))
            return new ResponseBodyStringConverter(this);
        return null;
    }

    public final Converter<?, RequestBody> requestBodyConverter(Type paramType, Annotation[] paramArrayOfAnnotation1, Annotation[] paramArrayOfAnnotation2, Retrofit paramRetrofit)
    {
        // The same applies to request bodies: only a String parameter type gets a converter here.
        if (String.class.equals(paramType))
            return new StringRequestBodyConverter(this);
        return null;
    }
}
