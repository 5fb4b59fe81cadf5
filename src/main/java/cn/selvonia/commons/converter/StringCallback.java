package cn.selvonia.commons.converter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 返回字符串的请求回调
 */
public abstract class StringCallback implements Callback<String> {

	@Override
	public void onResponse(Call<String> call, Response<String> response) {
		if (response.isSuccessful()) {
			success(response.body());
		} else {
			failure(RetrofitError.from(response));
		}
	}

	@Override
	public void onFailure(Call<String> call, Throwable t) {
		failure(RetrofitError.from(t));
	}

	public abstract void success(String result);

	public abstract void failure(RetrofitError error);
}
