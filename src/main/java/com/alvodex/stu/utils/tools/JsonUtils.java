package com.alvodex.stu.utils.tools;

import java.lang.reflect.Type;

import org.json.JSONObject;

import cn.selvonia.commons.tools.GsonU;

public class JsonUtils {

    public static String toJson(Object src) { return GsonU.string(src); }
    public static <T> T fromJson(String json, Class<T> clazz) { return GsonU.convert(json, clazz); }
    public static <T> T fromJson(String json, Type type) { return GsonU.convert(json, type); }
    public static <T> T parseObject(String json, Class<T> clazz) { return GsonU.convert(json, clazz); }
    public static <T> T parseList(String json, Type type) { return GsonU.convert(json, type); }
    public static <T> T parseType(String json, Type type) { return GsonU.convert(json, type); }

    public static <T> T parseJson(String path, String key, Class<T> clazz) {
        try {
            JSONObject json = new JSONObject(FileHelper.readString(path));
            return GsonU.convert(json.optString(key), clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
