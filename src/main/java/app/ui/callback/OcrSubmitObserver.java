/*
 * Each Long that is emitted triggers a paper status query for the stored history's paper id;
 * completion and errors are ignored.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.OCRSubmitImageActivity;

import rx.Observer;

public class OcrSubmitObserver implements Observer<Long> {
	public final OCRSubmitImageActivity activity;

	public OcrSubmitObserver(OCRSubmitImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable throwable) {
	}

	@Override
	public void onNext(Long aLong) {
		if (OCRSubmitImageActivity.getHistory(activity) != null) {
			activity.presenter.queryPaperStatus(OCRSubmitImageActivity.getHistory(activity).getPaper_id());
		}
		else {
			// Without a history there is no paper id, so a tip is shown and the screen closes.
			activity.onTip("数据错误");
			activity.finish();
		}
	}
}
