/*
 * Gson type token that keeps the List<String> element type for parsing.
 */
package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListType extends TypeToken<List<String>> {
}
