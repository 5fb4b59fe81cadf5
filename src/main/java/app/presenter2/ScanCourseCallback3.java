/*
 * Handles the course lookup after a QR code is scanned on the home screen. A non-null course info
 * goes to onScanCourseResult. A null body or a failed request shows the invalid QR code tip and
 * logs a debug event. Both paths hide the loading dialog first.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.ScanCourseInfo;

import app.util.EventTracker;

/**
 * 扫码进入课程
 */

public class ScanCourseCallback3 extends GsonCallback<ScanCourseInfo> {
    public final HomePresenter presenter;

    public ScanCourseCallback3(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(ScanCourseInfo scanCourseInfo) {
        HomePresenter.getViewCallback(presenter).hideLoadingDialog();
        if (scanCourseInfo != null) {
            HomePresenter.getViewCallback(presenter).onScanCourseResult(scanCourseInfo);
        } else {
            HomePresenter.getViewCallback(presenter).onTip("无效二维码");
            EventTracker.reportDebug("扫码进入课程失败，数据中没有课程信息");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        HomePresenter.getViewCallback(presenter).hideLoadingDialog();
        // The error body is logged before the tip, and the network error is reported after it, so
        // the view receives both the tip and the error.
        EventTracker.reportDebug("扫码课，获取课程信息失败" + error.getBody());
        HomePresenter.getViewCallback(presenter).onTip("无效二维码");
        HomePresenter.getViewCallback(presenter).onNetworkError(error);
    }
}
