package cn.selvonia.commons.download.interfaces;

/**
 * 响应体读取进度
 */
public interface ProgressResponseListener {

	void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
