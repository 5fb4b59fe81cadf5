/*
 * A Gson TypeToken that captures Map<String, String> for parsing JSON.
 */
package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken extends TypeToken<Map<String, String>> {
}
