/*
 * Gson serializer that writes a TorlanixDate as "/Date(raw)/". A raw value of "1500000000000+0800"
 * read by the deserializer comes back as "/Date(1500000000000+0800)/".
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.torlanix.data.model.gson.TorlanixDate;

import java.lang.reflect.Type;

public final class TorlanixDateSerializer implements JsonSerializer<TorlanixDate> {
    @Override
    public final JsonElement serialize(TorlanixDate torlanixDate, Type type, JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive("/Date(" + torlanixDate.getRaw() + ")/");
    }
}
