package cn.selvonia.commons.download.interfaces;

import cn.selvonia.commons.download.model.DLTask;

/**
 * 下载进度监听, 在下载线程回调; 失败时带原因
 */
public interface ProgressListener {

	void update(long current, long total);

	void success(DLTask task);

	void fail(DLTask task, String errorMsg);
}
