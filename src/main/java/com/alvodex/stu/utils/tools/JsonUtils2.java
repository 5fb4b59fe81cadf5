package com.alvodex.stu.utils.tools;

import org.json.JSONObject;

public class JsonUtils2 {

    public static String getValue(String json, String key) {
        try {
            return new JSONObject(json).optString(key);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getString(String json, String key) { return getValue(json, key); }
}
