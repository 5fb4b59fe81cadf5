/*
 * Reads the student identity from the reply and decides, from the remaining class count for the
 * course type, whether the view shows the loaded state or the empty state.
 */
package app.presenter2

import app.util.EventTracker
import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.StudentIdentityInfo
import com.google.gson.JsonSyntaxException

class MicroCourseCountCallback(private val presenter: MicroCoursePresenter, private val courseType: String) : StringCallback() {
  override fun success(response: String) {
    // The dialog is closed before parsing, so it closes on every success path.
    presenter.view.hideLoadingDialog()
    var identityInfo: StudentIdentityInfo? = null
    try {
      identityInfo = GsonU.convert(response, StudentIdentityInfo::class.java)
    } catch (e: JsonSyntaxException) {
      e.printStackTrace()
    }
    if (identityInfo != null) {
      //账号剩余次数
      EventTracker.reportDebug("获取新的微课次数接口成功")
      // Only "sv10" selects amountClassSv10Valid; any other type uses amountClassSvValid. For
      // example, with "sv10", a count of 0 there and 3 in the other field still shows empty.
      val residueCount = if (courseType == "sv10") identityInfo.amountClassSv10Valid else identityInfo.amountClassSvValid
      // A count of zero or below counts as none left.
      if (residueCount > 0) {
        presenter.view.onProblemsLoaded()
      } else {
        presenter.view.showEmpty()
      }
    } else {
      EventTracker.reportDebug("获取新的微课次数接口失败")
      presenter.view.showEmpty()
    }
  }
  /**
   * On failure the empty state is not shown; only the error is reported and the dialog closed.
   */
  override fun failure(retrofitError: RetrofitError) {
    EventTracker.reportDebug("获取新的微课次数接口失败")
    presenter.view.onNetworkError(retrofitError)
    presenter.view.hideLoadingDialog()
  }
}
