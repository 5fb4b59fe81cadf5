package cn.selvonia.commons.converter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 经Gson转换为对象的请求回调
 */
public abstract class GsonCallback<T> implements Callback<T> {
	private String eTag;
	private okhttp3.Headers headers;

	@Override
	public void onResponse(Call<T> call, Response<T> response) {
		headers = response.headers();
		eTag = headers.get("ETag");
		if (response.isSuccessful()) {
			success(response.body());
		} else {
			failure(RetrofitError.from(response));
		}
	}

	@Override
	public void onFailure(Call<T> call, Throwable t) {
		failure(RetrofitError.from(t));
	}

	public String getETag() {
		return eTag;
	}

	public String getHeader(String name) {
		return headers == null ? null : headers.get(name);
	}

	public abstract void success(T result);

	public abstract void failure(RetrofitError error);
}
