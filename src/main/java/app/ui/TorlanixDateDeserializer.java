/*
 * Gson deserializer that turns a date string into a TorlanixDate holding the raw text inside
 * Date(...) plus its millisecond and offset parts; TorlanixDateSerializer writes the raw part
 * back.
 */
package app.ui;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.torlanix.data.model.gson.TorlanixDate;

import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TorlanixDateDeserializer implements JsonDeserializer {
    public static final Pattern NUMBER_OFFSET_PATTERN = Pattern.compile("(-{0,1}\\d+)([-+]\\d+)?");
    private static Pattern DATE_WITH_OFFSET_PATTERN = Pattern.compile("Date\\((-{0,1}\\d+)([-+]\\d+)?\\)");
    private static Pattern DATE_PATTERN = Pattern.compile("Date\\((.*)\\)");

    // Reads values of the form "/Date(millis[+-offset])/"
    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        String raw;
        String asString = jsonElement.getAsString();
        String defaultValue = "0";
        String millis = defaultValue;
        String offset = defaultValue;
        // Example: "/Date(1500000000000+0800)/" gives millis "1500000000000" and offset "+0800".
        // Without a suffix the match still succeeds, but offset becomes null, not "0".
        Matcher offsetMatcher = DATE_WITH_OFFSET_PATTERN.matcher(asString);
        if (offsetMatcher.find()) {
            millis = offsetMatcher.group(1);
            offset = offsetMatcher.group(2);
        }
        Matcher dateMatcher = DATE_PATTERN.matcher(asString);
        // The greedy group keeps everything up to the last ")", so raw is "1500000000000+0800".
        // With no match raw stays "0"; text like "Date(abc)" gives raw "abc" while millis and
        // offset stay "0".
        if (dateMatcher.find()) {
            raw = dateMatcher.group(1);
        } else {
            raw = defaultValue;
        }
        return new TorlanixDate(raw, millis, offset);
    }
}
