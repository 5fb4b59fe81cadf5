package cn.selvonia.commons.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences的封装, 文件名为"包名_preferences"(即默认偏好文件)
 */
public class PreferenceU {

	private static PreferenceU instance;

	private final SharedPreferences preferences;

	private PreferenceU(Context context) {
		preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
	}

	public static synchronized PreferenceU getInstance(Context context) {
		if (instance == null) {
			instance = new PreferenceU(context.getApplicationContext() != null ? context.getApplicationContext() : context);
		}
		return instance;
	}

	public void saveString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	public void saveBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}

	public void saveInt(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}

	public void saveLong(String key, long value) {
		preferences.edit().putLong(key, value).apply();
	}

	public void saveFloat(String key, float value) {
		preferences.edit().putFloat(key, value).apply();
	}

	public String getString(String key) {
		return getString(key, "");
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public int getInt(String key) {
		return getInt(key, 0);
	}

	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public long getLong(String key) {
		return getLong(key, 0L);
	}

	public long getLong(String key, long defValue) {
		return preferences.getLong(key, defValue);
	}

	public float getFloat(String key) {
		return preferences.getFloat(key, 0f);
	}

	public void clear(String key) {
		preferences.edit().remove(key).apply();
	}
}
