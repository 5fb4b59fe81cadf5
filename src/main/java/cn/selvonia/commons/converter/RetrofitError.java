package cn.selvonia.commons.converter;

import java.io.IOException;

import retrofit2.Response;

/**
 * 网络请求错误: code为HTTP状态码, 1为网络不通, 2为解析或其他错误; body为错误响应内容
 */
public class RetrofitError extends Exception {

	public static final int NETWORK = 1;

	public static final int UNEXPECTED = 2;

	private final int code;

	private final String body;

	public RetrofitError(int code, String body, String message, Throwable cause) {
		super(message, cause);
		this.code = code;
		this.body = body == null ? "" : body;
	}

	public static RetrofitError from(Response<?> response) {
		String body = "";
		try {
			if (response.errorBody() != null) {
				body = response.errorBody().string();
			}
		} catch (IOException e) {
			body = "";
		}
		return new RetrofitError(response.code(), body, response.message(), null);
	}

	public static RetrofitError from(Throwable t) {
		return new RetrofitError(t instanceof IOException ? NETWORK : UNEXPECTED, "", t.getMessage(), t);
	}

	public int getCode() {
		return code;
	}

	public String getBody() {
		return body;
	}

	@Override
	public String toString() {
		return "RetrofitError{code=" + code + ", message=" + getMessage() + ", body=" + body + "}";
	}
}
