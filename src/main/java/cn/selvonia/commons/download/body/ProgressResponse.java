package cn.selvonia.commons.download.body;

import cn.selvonia.commons.download.interfaces.ProgressResponseListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 读取时回报进度的响应体
 */
public class ProgressResponse extends ResponseBody {

	private final ResponseBody responseBody;

	private final ProgressResponseListener listener;

	private BufferedSource bufferedSource;

	public ProgressResponse(ResponseBody responseBody, ProgressResponseListener listener) {
		this.responseBody = responseBody;
		this.listener = listener;
	}

	@Override
	public MediaType contentType() {
		return responseBody.contentType();
	}

	@Override
	public long contentLength() {
		return responseBody.contentLength();
	}

	@Override
	public BufferedSource source() {
		if (bufferedSource == null) {
			bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
				long totalBytesRead = 0L;

				@Override
				public long read(Buffer sink, long byteCount) throws IOException {
					long bytesRead = super.read(sink, byteCount);
					totalBytesRead += bytesRead != -1 ? bytesRead : 0;
					listener.onResponseProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
					return bytesRead;
				}
			});
		}
		return bufferedSource;
	}
}
