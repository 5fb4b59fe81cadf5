/*
 * Builds org.json objects from bundles, maps and single pairs, and pretty-prints JSON text. Every
 * put and get catches JSONException, prints it and carries on, so callers see a missing entry or
 * null instead of an exception. format walks the text one character at a time, copies quoted
 * strings unchanged and uses isEscaped to find where each string closes.
 */
package app.util;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json相关工具
 */
public class JsonUtil {

    public static final String INDENT = "  ";

    /**
     * A key or value that put rejects is skipped after the stack trace is printed, and the object
     * is left as it was.
     */
    public static void putValue(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取String值
     * @param json 相应的JsonObject对象
     * @param name 名称
     * @return key对于的值，未找到返回null
     */
    public static final String getString(JSONObject json, String name) {
        try {
            // Returns null instead of throwing when the name is absent or its value cannot be read
            // as a string.
            return json.getString(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void putAll(JSONObject json, Map<String, Object> map) {
        // A null map adds nothing; a null json with a non-empty map fails with
        // NullPointerException.
        if (map == null) {
            return;
        }
        Set<Map.Entry<String, Object>> en = map.entrySet();
        for (Map.Entry<String, Object> e : en) {
            putValue(json, e.getKey(), e.getValue());
        }
    }

    /**
     * 取Object值
     * @param json 相应的JsonObject对象
     * @param name 名称
     * @return key对于的值，未找到返回null
     */
    public static final Object getValue(JSONObject json, String name) {
        try {
            return json.get(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject bundleToJson(Bundle data) {
        JSONObject json = new JSONObject();
        // A null bundle fails here with NullPointerException; each value is passed to put as it
        // is.
        Set<String> keys = data.keySet();
        for (String key : keys) {
            JsonUtil.putValue(json, key, data.get(key));
        }
        return json;
    }

    public static JSONObject singleToJson(String key, Object value) {
        JSONObject json = new JSONObject();
        JsonUtil.putValue(json, key, value);
        return json;
    }

    public static JSONObject mapToJson(Map<String, Object> map) {
        JSONObject json = new JSONObject();
        JsonUtil.putAll(json, map);
        return json;
    }

    /**
     * 格式化json字串，使看起来更直观
     *
     * @param jsonStr 原来的json字串
     * @return 返回格式化后的json字串
     */
    public static String format(String jsonStr) {
        // Example: {"a":1,"b":[2]} becomes { on its own line, then "a":1, and "b":[ indented by
        // two spaces, then 2 indented by four, then ] and } each on its own line at the outer
        // levels. Commas and brackets inside strings are copied as they are, and spaces already in
        // the input are kept.
        try {
            int i = 0;
            char[] chars = jsonStr.toCharArray();
            StringBuilder sb = new StringBuilder();
            // 当前缩进层数
            int indentCount = 0;
            while (i < chars.length) {
                if (chars[i] == '"') {
                    sb.append(chars[i]);
                    // 读取到双引号，说明是字串的开始
                    while (++i < chars.length) {
                        // 如果读取到双引号，并且前一个字符不是转义符
                        if (chars[i] == '"' && isEscaped(chars, i - 1)) {
                            // Reached only when isEscaped is true, which means an even number of
                            // backslashes comes before this quote, so it closes the string. In
                            // "a\"b" the middle quote follows one backslash, so it is copied on as
                            // content.
                            sb.append(chars[i]);
                            break;
                        }
                        sb.append(chars[i]);
                    }
                } else if (chars[i] == ',') {
                    sb.append(',');
                    sb.append('\n');
                    sb.append(indent(indentCount));
                } else if (chars[i] == '{' || chars[i] == '[') {
                    sb.append(chars[i]);
                    ++indentCount;
                    sb.append('\n');
                    sb.append(indent(indentCount));
                } else if (chars[i] == '}' || chars[i] == ']') {
                    // Unbalanced closers can push the count below zero; indent then returns an
                    // empty string.
                    --indentCount;
                    sb.append('\n');
                    sb.append(indent(indentCount));
                    sb.append(chars[i]);
                } else {
                    sb.append(chars[i]);
                }
                ++i;
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * 判断从指定下标往前连续的反斜杠数量是否为偶数，即其后的字符未被转义
     *
     * @param chars 字符数组
     * @param current 开始往前检查的下标
     * @return 连续反斜杠数量为偶数时返回true
     */
    public static boolean isEscaped(char[] chars, int current) {
        int count = 0;
        // Scans back until it meets a non-backslash or the start of the array. For example, x\\
        // read from the character left of a quote gives two backslashes, an even count, so the
        // result is true.
        while (current > -1) {
            if (chars[current] != '\\') {
                return count % 2 == 0;
            }
            ++count;
            --current;
        }
        return count % 2 == 0;
    }

    /**
     * 返回缩进
     *
     * @param count 缩进的数量
     * @return 返回缩进
     */
    public static String indent(int count) {
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < count; ++i) {
            sb.append(INDENT);
        }
        return sb.toString();
    }
}
