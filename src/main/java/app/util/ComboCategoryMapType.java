/*
 * Gson type token capturing Map<String, List<String>> so the generic type survives erasure.
 */
package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class ComboCategoryMapType extends TypeToken<Map<String, List<String>>> {
}
