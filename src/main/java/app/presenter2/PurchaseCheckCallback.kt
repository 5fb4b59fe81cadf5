/*
 * Turns a purchase-check reply into a view state.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.tools.BaseJson

class PurchaseCheckCallback(private val presenter: MicroCoursePresenter) : StringCallback() {
  override fun success(response: String) {
    val returnCode = BaseJson.getInt(response, "returnCode")
    val data = BaseJson.getBoolean(response, "data")
    // Both returnCode 200 and a true data field are needed to hide the content; any other
    // combination shows empty.
    if (returnCode == 200 && data) {
      presenter.view.hideContent()
    } else {
      presenter.view.showEmpty()
    }
  }

  /**
   * A transport failure only reports the error and leaves the content as it is.
   */
  override fun failure(retrofitError: RetrofitError) {
    presenter.view.onNetworkError(retrofitError)
  }
}
