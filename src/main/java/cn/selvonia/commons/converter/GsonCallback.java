package cn.selvonia.commons.converter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 经Gson转换为对象的请求回调
 */
public abstract class GsonCallback<T> implements Callback<T> {

	@Override
	public void onResponse(Call<T> call, Response<T> response) {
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

	public abstract void success(T result);

	public abstract void failure(RetrofitError error);
}
