/*
 * Handles the course lookup after a scan for AdvanceIntelligentPresenter2. Both outcomes hide the
 * loading dialog first. A non-null result goes to showScanCourse. A null result or a failure shows
 * the invalid QR code tip and logs a debug event, and a failure also goes to onNetworkError.
 */
package app.presenter2

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import app.util.EventTracker
import com.alvodex.stu.model.ScanCourseInfo

class ScanCourseInfoCallback(private val presenter: AdvanceIntelligentPresenter2) : GsonCallback<ScanCourseInfo>() {
    override fun success(scanCourseInfo: ScanCourseInfo?) {
        presenter.view.hideLoadingDialog()
        if (scanCourseInfo != null) {
            presenter.view.showScanCourse(scanCourseInfo)
        } else {
            presenter.view.onTip("无效二维码")
            EventTracker.reportDebug("扫码进入课程失败，数据中没有课程信息")
        }

    }

    override fun failure(retrofitError: RetrofitError) {
        presenter.view.hideLoadingDialog()
        EventTracker.reportDebug("扫码课，获取课程信息失败" + retrofitError.getBody())
        presenter.view.onTip("无效二维码")
        presenter.view.onNetworkError(retrofitError)

    }
}
