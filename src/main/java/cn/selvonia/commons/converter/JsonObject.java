package cn.selvonia.commons.converter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON对象的包装, 取值时缺失的键返回默认值而不抛异常
 */
public class JsonObject {

	private final Object value;

	public JsonObject(Object value) {
		this.value = value;
	}

	private JSONObject json() {
		return value instanceof JSONObject ? (JSONObject) value : new JSONObject();
	}

	public String getString(String key) {
		return json().isNull(key) ? "" : json().optString(key);
	}

	public int getInt(String key) {
		return json().optInt(key);
	}

	public long getLong(String key) {
		return json().optLong(key);
	}

	public boolean getBoolean(String key) {
		return json().optBoolean(key);
	}

	public JSONArray getArray(String key) {
		return json().optJSONArray(key);
	}

	public JsonObject getObject(String key) {
		return new JsonObject(json().opt(key));
	}

	public boolean equals(String key, Object expected) {
		Object actual = json().opt(key);
		return actual != null && expected != null && String.valueOf(actual).equals(String.valueOf(expected));
	}

	public boolean asBoolean() {
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(asString());
	}

	public String asString() {
		return value == null || value == JSONObject.NULL ? "" : String.valueOf(value);
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
