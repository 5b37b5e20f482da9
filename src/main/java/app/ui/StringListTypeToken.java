/*
 * Carries the generic type ArrayList<String> for Gson, which a plain class literal cannot express.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
