package cn.selvonia.commons.converter;

import okhttp3.ResponseBody;

/**
 * 下载的响应体及其对应的文件名
 */
public class DownResponseBody {

	private final ResponseBody responseBody;

	private final String fileName;

	public DownResponseBody(ResponseBody responseBody, String fileName) {
		this.responseBody = responseBody;
		this.fileName = fileName;
	}

	public ResponseBody getResponseBody() {
		return responseBody;
	}

	public String getFileName() {
		return fileName;
	}
}
