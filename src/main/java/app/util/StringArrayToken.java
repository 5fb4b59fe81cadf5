/*
 * Gson type token that carries the String[] type for deserialization.
 */
package app.util;

import com.google.gson.reflect.TypeToken;

public final class StringArrayToken extends TypeToken<String[]> {}
