package cn.selvonia.commons.converter;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 返回JSON对象的请求回调, 响应体解析为JsonObject
 */
public abstract class JsonCallback implements Callback<String> {

	@Override
	public void onResponse(Call<String> call, Response<String> response) {
		if (!response.isSuccessful()) {
			failure(RetrofitError.from(response));
			return;
		}
		JsonObject object;
		try {
			object = new JsonObject(new JSONObject(response.body()));
		} catch (JSONException | NullPointerException e) {
			failure(new RetrofitError(RetrofitError.UNEXPECTED, response.body(), e.getMessage(), e));
			return;
		}
		success(object);
	}

	@Override
	public void onFailure(Call<String> call, Throwable t) {
		failure(RetrofitError.from(t));
	}

	public abstract void success(JsonObject object);

	public abstract void failure(RetrofitError error);
}
