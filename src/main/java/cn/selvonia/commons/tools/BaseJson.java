/*
 * Reads one top-level value from a JSON object string and returns a fallback instead of throwing.
 * Each getter parses the whole string into a new JSONObject on every call, so reading several keys
 * parses the text once per key. Empty input, a missing key, malformed JSON, or a value the
 * JSONObject accessor cannot return as the requested type all produce the fallback. The fallback
 * is the caller's default for the typed overloads; the two-argument ones use false, 0 or null, and
 * the object and array getters use null.
 */
package cn.selvonia.commons.tools;

import org.apache.commons.lang3.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseJson {
	public static boolean getBoolean(String json, String key) {
		return getBoolean(json, key, false);
	}

	public static double getDouble(String json, String key) {
		return getDouble(json, key, 0);
	}

	public static int getInt(String json, String key) {
		return getInt(json, key, 0);
	}
	
	/**
	 * 
	 * 拿到JsonArray
	 * 
	 * @param json json字符串
	 * @param key 要从json串中拿的key
	 * @return JsonArray对象
	 */
	public static JSONArray getJSONArray(String json,String key){
		// Returns null rather than an empty array when the input is empty, the key is absent, the
		// text is not a JSON object or the value is not an array.
		JSONArray array = null;
		if (StringUtils.isEmpty(json)) return array;
		if (StringUtils.isEmpty(key)) return array;
		
		try {
			JSONObject baseObject = new JSONObject(json);
			if(!baseObject.has(key)) return array;
			array = baseObject.getJSONArray(key);
		} catch (JSONException e) {
			array = null;
		}
		
		return array;
	}

	/**
	 * 
	 * 描述:拿到JsonObject
	 *
	 * @param json json字符串
	 * @param key 要从json串中拿的key
	 * @return JsonObject对象 [参数说明]
	 */
	public static JSONObject getJSONObject(String json,String key){
		JSONObject jsonOBJ = null;
		if (StringUtils.isEmpty(json)) return null;
		if (StringUtils.isEmpty(key)) return null;
		
		try {
			JSONObject baseObject = new JSONObject(json);
			if(!baseObject.has(key)) return null;
			jsonOBJ = baseObject.getJSONObject(key);
		} catch (JSONException e) {
			jsonOBJ = null;
		}
		return jsonOBJ;
	}

	/**
	 * Behaves the same as getJSONArray: null for empty input, a missing key, or a value that is
	 * not an array.
	 */
	public static JSONArray getJsonArray(String json,String key){
		JSONArray array = null;
		if (StringUtils.isEmpty(json)) return array;
		if (StringUtils.isEmpty(key)) return array;
		
		try {
			JSONObject baseObject = new JSONObject(json);
			if(!baseObject.has(key)) return null;
			array = baseObject.getJSONArray(key);
		} catch (JSONException e) {
			array = null;
		}
		return array;
	}

	public static long getLong(String json, String key) {
		return getLong(json, key, 0);
	}

	public static String getString(String json, String key) {
		return getString(json, key, null);
	}
	
	/**
	 * The default is returned on every early exit and from the catch block, so a caller cannot
	 * tell a stored value equal to the default from a failed read; for example
	 * getBoolean("{\"a\":1}", "a", true) returns true because getBoolean throws on the number.
	 */
	public static boolean getBoolean(String json, String key,boolean defalut) {
		boolean value = defalut;
		if (StringUtils.isEmpty(json)) return defalut;
		if (StringUtils.isEmpty(key)) return defalut;
		try {
			JSONObject baseObject = new JSONObject(json);
			if(!baseObject.has(key)) return defalut;
			value = baseObject.getBoolean(key);
		} catch (JSONException e) {
			value = defalut;
		}
		return value;
	}
	
	public static double getDouble(String json, String key,double defalut) {
		double value = defalut;
		if (StringUtils.isEmpty(json)) return defalut;
		if (StringUtils.isEmpty(key)) return defalut;
		try {
			JSONObject baseObject = new JSONObject(json);
			if(!baseObject.has(key)) return defalut;
			value = baseObject.getDouble(key);
		} catch (JSONException e) {
			value = defalut;
		}
		return value;
	}
	public static int getInt(String json, String key,int defalut) {
		int value = defalut;
		if (StringUtils.isEmpty(json)) return defalut;
		if (StringUtils.isEmpty(key)) return defalut;
		try {
			JSONObject baseObject = new JSONObject(json);
			if(!baseObject.has(key)) return defalut;
			// A fractional value such as 2.7 comes back truncated to 2 by JSONObject.getInt
			// instead of reaching the catch block.
			value = baseObject.getInt(key);
		} catch (JSONException e) {
			value = defalut;
		}
		return value;
	}
	public static long getLong(String json, String key,long defalut) {
		long value = defalut;
		if (StringUtils.isEmpty(json)) return defalut;
		if (StringUtils.isEmpty(key)) return defalut;
		try {
			JSONObject baseObject = new JSONObject(json);
			if(!baseObject.has(key)) return defalut;
			value =  baseObject.getLong(key);
		} catch (JSONException e) {
			value = defalut;
		}
		return value;
	}
	public static String getString(String json, String key,String defalut) {
		String value = defalut;
		if (StringUtils.isEmpty(json)) return defalut;
		if (StringUtils.isEmpty(key)) return defalut;
		try {
			JSONObject baseObject = new JSONObject(json);
			if(!baseObject.has(key)) return defalut;
			value = baseObject.getString(key);
		} catch (JSONException e) {
			value = defalut;
		}
		return value;
	}
}
