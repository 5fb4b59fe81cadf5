/*
 * Gson type token for Map<String, List<String>>, keeping generics past erasure.
 */
package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class StringListMapToken extends TypeToken<Map<String, List<String>>> {

}
