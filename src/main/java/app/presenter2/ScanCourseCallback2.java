/*
 * Handles the course lookup after a QR scan for CourseDetailPresenter, closing the loading dialog
 * first on both success and failure.
 */
package app.presenter2;

import app.util.EventTracker;
import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.ScanCourseInfo;

public class ScanCourseCallback2 extends GsonCallback<ScanCourseInfo> {

    public final CourseDetailPresenter presenter;

    public ScanCourseCallback2(CourseDetailPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void success(ScanCourseInfo scanCourseInfo) {
        CourseDetailPresenter.getView(presenter).hideLoadingDialog();
        // A null body counts as an invalid code: instead of a scan result the view shows a tip and
        // a debug report is logged.
        if (scanCourseInfo != null) {
            CourseDetailPresenter.getView(presenter).showScanResult(scanCourseInfo);
        } else {
            CourseDetailPresenter.getView(presenter).onTip("无效二维码");
            EventTracker.reportDebug("扫码进入课程失败，数据中没有课程信息");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        CourseDetailPresenter.getView(presenter).hideLoadingDialog();
        // Failure logs the error body, shows the same invalid-code tip as a null success, and then
        // passes on the network error.
        EventTracker.reportDebug("扫码课，获取课程信息失败" + error.getBody());
        CourseDetailPresenter.getView(presenter).onTip("无效二维码");
        CourseDetailPresenter.getView(presenter).onNetworkError(error);
    }
}
