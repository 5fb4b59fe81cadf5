/*
 * Handles the scan-link lookup enqueued by CourseScanPresenter.requestCourseDetail. Both outcomes
 * first hide the loading dialog that request opened. A null body counts as an invalid code and is
 * reported to the user and to debug tracking. A failure also logs the error body and passes the
 * error to the view's network handler.
 */
package app.core.presenter;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.ScanCourseInfo;

import app.util.EventTracker;

//获取课程扫码进入的数据回调
public class ScanCourseCallback extends GsonCallback<ScanCourseInfo> {
    public final CourseScanPresenter presenter;

    public ScanCourseCallback(CourseScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(ScanCourseInfo courseInfo) {
        CourseScanPresenter.getView(presenter).hideLoadingDialog();
        if (courseInfo != null) {
            CourseScanPresenter.getView(presenter).showScanCourseInfo(courseInfo);
        } else {
            CourseScanPresenter.getView(presenter).onTip("无效二维码");
            EventTracker.reportDebug("扫码进入课程失败，数据中没有课程信息");
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        CourseScanPresenter.getView(presenter).hideLoadingDialog();
        EventTracker.reportDebug("扫码课，获取课程信息失败" + retrofitError.getBody());
        CourseScanPresenter.getView(presenter).onTip("无效二维码");
        CourseScanPresenter.getView(presenter).onNetworkError(retrofitError);
    }
}
