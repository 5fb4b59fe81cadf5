package cn.selvonia.commons.download.model;

import cn.selvonia.commons.download.interfaces.ProgressListener;

/**
 * 下载任务, 下载逻辑同http.model.DLTask, 监听器失败回调带原因
 */
public class DLTask extends cn.selvonia.commons.http.model.DLTask {

	private ProgressListener listener;

	public ProgressListener getListener() {
		return listener;
	}

	public void setListener(ProgressListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onUpdate(long current, long total) {
		if (listener != null) {
			listener.update(current, total);
		}
	}

	@Override
	protected void onSuccess() {
		if (listener != null) {
			listener.success(this);
		}
	}

	@Override
	protected void onFail(String message) {
		if (listener != null) {
			listener.fail(this, message);
		}
	}
}
