/*
 * Receives the course info for a scanned code. On success it shows the course in the view;
 * otherwise it tips the user that the code is invalid and reports a debug event. Every outcome
 * first hides the loading dialog.
 */
package app.presenter2

import app.util.EventTracker
import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import com.alvodex.stu.model.ScanCourseInfo

class ScanCourseCallback(private val presenter: AdvanceIntelligentPresenter) : GsonCallback<ScanCourseInfo>() {
  override fun success(t: ScanCourseInfo?) {
    presenter.view.hideLoadingDialog()
    // A null body counts as an invalid code, not as a network error.
    if (t != null) {
      presenter.view.showScanCourse(t)
    } else {
      presenter.view.onTip("无效二维码")
      EventTracker.reportDebug("扫码进入课程失败，数据中没有课程信息")
    }
  }

  override fun failure(retrofitError: RetrofitError) {
    presenter.view.hideLoadingDialog()
    EventTracker.reportDebug("扫码课，获取课程信息失败" + retrofitError.body)
    presenter.view.onTip("无效二维码")
    presenter.view.onNetworkError(retrofitError)
  }
}
