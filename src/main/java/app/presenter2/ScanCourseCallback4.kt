/*
 * Shows the course found for a scanned code, or an invalid-code tip when there is none.
 */
package app.presenter2

import app.util.EventTracker
import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import com.alvodex.stu.model.ScanCourseInfo

class ScanCourseCallback4(private val presenter: TeachingMaterialPresenter3) : GsonCallback<ScanCourseInfo>() {

  override fun success(info: ScanCourseInfo?) {
    presenter.view.hideLoadingDialog()
    // A successful reply without course data is handled like an invalid code.
    if (info != null) {
      presenter.view.onScanCourse(info)
    } else {
      presenter.view.onTip("无效二维码")
      EventTracker.reportDebug("扫码进入课程失败，数据中没有课程信息")
    }
  }

  /**
   * On failure the dialog is closed, the reply body is logged, and both the tip and the network
   * error are shown.
   */
  override fun failure(retrofitError: RetrofitError) {
    presenter.view.hideLoadingDialog()
    EventTracker.reportDebug("扫码课，获取课程信息失败" + retrofitError.body)
    presenter.view.onTip("无效二维码")
    presenter.view.onNetworkError(retrofitError)
  }
}
