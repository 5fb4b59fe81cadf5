/*
 * Handles the reply to a micro-course cancel request, turning the reply's returnCode into either a
 * loading-state change or a retry prompt.
 */
package app.presenter2

import app.util.EventTracker
import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.tools.BaseJson

class MicroCourseCancelCallback2(private val presenter: MicroCoursePresenter, private val isCancel: Boolean) : StringCallback() {
  override fun success(response: String) {
    //取消接口返回数据
    val returnCode = BaseJson.getInt(response, "returnCode")
    if (returnCode == 200) { //取消成功
      // The flag given at construction is passed straight on as the loading state.
      presenter.view.setLoading(isCancel)
    } else {
      presenter.view.showRetry()
    }
  }

  /**
   * A transport failure reports the error and also offers a retry.
   */
  override fun failure(retrofitError: RetrofitError) {
    EventTracker.reportDebug("微课取消连线失败。$retrofitError")
    presenter.view.onNetworkError(retrofitError)
    presenter.view.showRetry()
  }
}
