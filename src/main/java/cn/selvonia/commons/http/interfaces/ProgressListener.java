package cn.selvonia.commons.http.interfaces;

import cn.selvonia.commons.http.model.DLTask;

/**
 * 下载进度监听, 在下载线程回调
 */
public interface ProgressListener {

	void update(long current, long total);

	void success(DLTask task);

	void fail(DLTask task);
}
