/*
 * Gson type token that lets a JSON array be parsed into a List<String>.
 */
package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<String>> {
}
