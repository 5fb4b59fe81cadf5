package cn.selvonia.commons.http.model;

import cn.selvonia.commons.http.interfaces.ProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载任务: 把url(相对地址按baseUrl解析)下载到saveDir(完整文件路径)
 */
public class DLTask implements Runnable {

	private static final OkHttpClient client = new OkHttpClient.Builder()
			.connectTimeout(15, TimeUnit.SECONDS)
			.readTimeout(60, TimeUnit.SECONDS)
			.build();

	private String url;

	private String baseUrl;

	private String saveDir;

	private String resourceCode;

	private ProgressListener progressListener;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public String getSaveDir() {
		return saveDir;
	}

	public void setSaveDir(String saveDir) {
		this.saveDir = saveDir;
	}

	public String getResourceCode() {
		return resourceCode;
	}

	public void setResourceCode(String resourceCode) {
		this.resourceCode = resourceCode;
	}

	public void setListener(ProgressListener listener) {
		this.progressListener = listener;
	}

	protected void onUpdate(long current, long total) {
		if (progressListener != null) {
			progressListener.update(current, total);
		}
	}

	protected void onSuccess() {
		if (progressListener != null) {
			progressListener.success(this);
		}
	}

	protected void onFail(String message) {
		if (progressListener != null) {
			progressListener.fail(this);
		}
	}

	private HttpUrl resolveUrl() {
		HttpUrl absolute = HttpUrl.parse(url);
		if (absolute != null || baseUrl == null) {
			return absolute;
		}
		HttpUrl base = HttpUrl.parse(baseUrl);
		return base == null ? null : base.resolve(url);
	}

	@Override
	public void run() {
		HttpUrl httpUrl = url == null ? null : resolveUrl();
		if (httpUrl == null || saveDir == null) {
			onFail("bad url or save path: " + url + " -> " + saveDir);
			return;
		}
		File target = new File(saveDir);
		File temp = new File(saveDir + ".tmp");
		try (Response response = client.newCall(new Request.Builder().url(httpUrl).build()).execute()) {
			ResponseBody body = response.body();
			if (!response.isSuccessful() || body == null) {
				onFail("http " + response.code() + " " + httpUrl);
				return;
			}
			if (temp.getParentFile() != null) {
				temp.getParentFile().mkdirs();
			}
			long total = body.contentLength();
			long current = 0;
			try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(temp)) {
				byte[] buf = new byte[8192];
				int len;
				while ((len = is.read(buf)) != -1) {
					os.write(buf, 0, len);
					current += len;
					onUpdate(current, total);
				}
			}
			if (target.exists()) {
				target.delete();
			}
			if (!temp.renameTo(target)) {
				onFail("rename failed: " + target);
				return;
			}
		} catch (IOException e) {
			temp.delete();
			onFail(e.toString());
			return;
		}
		onSuccess();
	}

	@Override
	public String toString() {
		return "DLTask{url=" + url + ", saveDir=" + saveDir + ", resourceCode=" + resourceCode + "}";
	}
}
