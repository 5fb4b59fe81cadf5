/*
 * Observer of a Long stream that checks upload state on each value. While the OCR image store
 * still has a pending record, it keeps status polling going. Otherwise, when allSubmitted is true,
 * it shows the upload-fail dialog. In any other case it stops the upload service and asks the
 * presenter for the paper status of the history's paper id. Errors and completion are ignored.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.OCRSubmitImageActivity;

import app.util.OcrImageStore;

import rx.Observer;

public class OCRSubmitImageSubscriber implements Observer<Long> {
	public final OCRSubmitImageActivity activity;

	public OCRSubmitImageSubscriber(OCRSubmitImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable e) {
	}

	@Override
	public void onNext(Long aLong) {
		// 查看是否有未上传成的记录
		if (null != OcrImageStore.nextPending()) {
			OCRSubmitImageActivity.callStartStatusPolling(activity);
		} else {
			if (OcrImageStore.allSubmitted()) {
				OCRSubmitImageActivity.callShowUploadFailDialog(activity);
			} else {
				OCRSubmitImageActivity.callStopUploadService(activity);
				// Without a history there is no paper id to query, so it shows a data-error tip
				// and closes the screen.
				if (OCRSubmitImageActivity.getHistory(activity) != null) {
					activity.presenter.queryPaperStatus(OCRSubmitImageActivity.getHistory(activity).getPaper_id());
				} else {
					activity.onTip("数据错误");
					activity.finish();
				}
			}
		}
	}
}
