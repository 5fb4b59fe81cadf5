/*
 * Reports the outcome of the cancel-queue request as a debug event, then sets the teacher
 * control's enabled state to the flag given at construction.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;

/**
 * 处理取消排队后的请求
 */
public class CancelQueueCallback extends StringCallback {

    public final ReviewQueuePresenter owner;
    public final boolean cancelFlag;

    public CancelQueueCallback(ReviewQueuePresenter owner, boolean cancelFlag) {
        this.owner = owner;
        this.cancelFlag = cancelFlag;
    }

    @Override
    public void failure(RetrofitError error) {
        EventTracker.reportDebug("\u5b66\u751f\u70b9\u51fb\u4e86\u53d6\u6d88\u6392\u961f\u540e\u4e0a\u62a5\u670d\u52a1\u56681110\u5931\u8d25");
        // Success and failure end in the same view state and differ only in the reported event, so
        // the UI does not depend on the server result.
        owner.view26.setTeacherEnabled(cancelFlag);
    }

    @Override
    public void success(String s) {
        EventTracker.reportDebug("\u5b66\u751f\u70b9\u51fb\u4e86\u53d6\u6d88\u6392\u961f\u540e\u4e0a\u62a5\u670d\u52a1\u56681110\u6210\u529f");
        owner.view26.setTeacherEnabled(cancelFlag);
    }

}
