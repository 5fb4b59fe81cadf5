package cn.selvonia.commons.converter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 返回原始响应体(文件流)的请求回调
 */
public abstract class StreamCallback implements Callback<ResponseBody> {

	@Override
	public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
		if (response.isSuccessful()) {
			success(response.body());
		} else {
			failure(RetrofitError.from(response));
		}
	}

	@Override
	public void onFailure(Call<ResponseBody> call, Throwable t) {
		failure(RetrofitError.from(t));
	}

	public abstract void success(ResponseBody responseBody);

	public abstract void failure(RetrofitError error);
}
