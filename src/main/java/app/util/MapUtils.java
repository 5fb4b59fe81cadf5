/*
 * Null-tolerant Map helpers and a small parser and printer for "key:value,key:value" text. Each
 * put helper returns false without touching the map when its guard fails, and returns true after
 * putting otherwise. parseMap builds on putIfKeyNotEmpty, so pairs with empty keys are dropped.
 */
package app.util;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MapUtils {
  public static final String KEY_VALUE_SEPARATOR = ":";
  public static final String PAIR_SEPARATOR = ",";

  public MapUtils() {
    // Throws if called, so the class works only through its static methods.
    throw new AssertionError();
  }

  public static <K, V> boolean isEmpty(Map<K, V> map) {
    return map == null || map.size() == 0;
  }

  public static boolean putIfBothNotEmpty(Map<String, String> map, String key, String value) {
    if (map == null || StringUtils.isEmpty(key) || StringUtils.isEmpty(value)) {
      return false;
    }

    map.put(key, value);
    return true;
  }

  public static boolean putIfKeyNotEmpty(Map<String, String> map, String key, String value) {
    if (map == null || StringUtils.isEmpty(key)) {
      return false;
    }

    map.put(key, value);
    return true;
  }

  public static <K, V> boolean putIfNonNull(Map<K, V> map, K key, V value) {
    if (map == null || key == null || value == null) {
      return false;
    }

    map.put(key, value);
    return true;
  }

  /**
   * An empty or null value is replaced by defaultValue, which is stored even if it is null.
   */
  public static boolean putWithDefault(Map<String, String> map, String key, String value,
                                       String defaultValue) {
    if (map == null || StringUtils.isEmpty(key)) {
      return false;
    }

    if (StringUtils.isEmpty(value)) {
      value = defaultValue;
    }

    map.put(key, value);
    return true;
  }

  public static <K, V> boolean putIfKeyNonNull(Map<K, V> map, K key, V value) {
    if (map == null || key == null) {
      return false;
    }

    map.put(key, value);
    return true;
  }

  /**
   * Keys and values are written as-is inside quotes, in the map's iteration order: {a=1,b=2} gives
   * {"a":"1","b":"2"}. A null value prints as "null". An empty or null map returns null rather
   * than "{}".
   */
  public static String toJsonString(Map<String, String> map) {
    if (map == null || map.size() == 0) {
      return null;
    }

    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("{");

    Set<Map.Entry<String, String>> entries = map.entrySet();
    Iterator<Map.Entry<String, String>> iterator = entries.iterator();
    while (iterator.hasNext()) {
      Map.Entry<String, String> entry = iterator.next();
      stringBuilder.append("\"");
      stringBuilder.append(entry.getKey());
      stringBuilder.append("\":\"");
      stringBuilder.append(entry.getValue());
      stringBuilder.append("\"");

      if (iterator.hasNext()) {
        stringBuilder.append(PAIR_SEPARATOR);
      }
    }

    stringBuilder.append("}");

    return stringBuilder.toString();
  }

  /**
   * Returns the first key whose value equals the given one, with null matching null. Which key is
   * first depends on the map's iteration order.
   */
  public static <K, V> K findKeyByValue(Map<K, V> map, V value) {
    if (isEmpty(map)) {
      return null;
    }

    for (Map.Entry<K, V> entry : map.entrySet()) {
      V v = entry.getValue();
      if (ObjectUtils.equals(v, value)) {
        return entry.getKey();
      }
    }

    return null;
  }

  public static Map<String, String> parseMap(String str, String keyValueSeparator,
                                             String pairSeparator, boolean trim) {
    if (StringUtils.isEmpty(str)) {
      return null;
    }

    if (StringUtils.isEmpty(keyValueSeparator)) {
      keyValueSeparator = KEY_VALUE_SEPARATOR;
    }

    if (StringUtils.isEmpty(pairSeparator)) {
      pairSeparator = PAIR_SEPARATOR;
    }

    Map<String, String> result = new HashMap<>();
    // String.split treats pairSeparator as a regular expression, and the default "," matches only
    // itself.
    String[] strs = str.split(pairSeparator);
    if (strs == null) {
      return null;
    }

    for (String pair : strs) {
      if (StringUtils.isEmpty(pair)) {
        continue;
      }

      // Only the first key separator splits the pair, so "k:v:w" gives key "k" and value "v:w".
      int index = pair.indexOf(keyValueSeparator);
      if (index == -1) { //no separator, ignores it
        continue;
      }

      // With trim, " a : 1 ,c,:3,d:" gives {a=1, d=}. "c" has no separator, and ":3" has an empty
      // key. A later duplicate key overwrites an earlier one.
      if (trim) {
        putIfKeyNotEmpty(result, pair.substring(0, index).trim(),
            pair.substring(index + keyValueSeparator.length()).trim());
      } else {
        putIfKeyNotEmpty(result, pair.substring(0, index),
            pair.substring(index + keyValueSeparator.length()));
      }
    }

    return result;
  }

  public static Map<String, String> parseMap(String str, boolean trim) {
    return parseMap(str, KEY_VALUE_SEPARATOR, PAIR_SEPARATOR, trim);
  }

  public static Map<String, String> parseMap(String str) {
    return parseMap(str, KEY_VALUE_SEPARATOR, PAIR_SEPARATOR, true);
  }
}
