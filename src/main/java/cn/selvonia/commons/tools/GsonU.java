/*
 * Converts between objects and JSON with Gson, building a new lenient Gson on every call. The
 * key-based readers first pull one value out as a string through BaseJson.getString.
 */
package cn.selvonia.commons.tools;

import org.apache.commons.lang3.StringUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * 描述:gson的相关工具类
 */
public class GsonU {

	public static String string(Object src) {
		Gson gson = new GsonBuilder().setLenient().create();
		return gson.toJson(src);
	}

	/**
	 * Malformed JSON raises JsonSyntaxException rather than returning null.
	 */
	public static <T> T convert(String json, Class<T> clazz) throws JsonSyntaxException {
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.setLenient();
		Gson gson = gsonBuilder.create();
		return gson.fromJson(json, clazz);
	}

	public static <T> T convert(String json, Type typeOfT) throws JsonSyntaxException {
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.setLenient();
		Gson gson = gsonBuilder.create();
		return gson.fromJson(json, typeOfT);
	}

	public static <T> T getListByKey(String json, String key, Type typeOfT) {

		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.setLenient();
		Gson gson = gsonBuilder.create();
		String content = BaseJson.getString(json, key);

		// Spaces are removed before comparing, so "[ ]" counts as empty and returns null, as does
		// a missing key or unparseable outer JSON.
		if (StringUtils.isEmpty(content) || StringUtils.equals("[]", content.replace(" ", ""))) {
			return null;
		} else {
			return gson.fromJson(content, typeOfT);
		}
	}

	public static <T> T getBeanByKey(String json, String key, Type typeOfT) {

		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.setLenient();
		Gson gson = gsonBuilder.create();
		String content = BaseJson.getString(json, key);

		// Unlike getListByKey, this method still hands an empty JSON array to Gson.
		if (StringUtils.isEmpty(content)) {
			return null;
		} else {
			return gson.fromJson(content, typeOfT);
		}
	}
}
