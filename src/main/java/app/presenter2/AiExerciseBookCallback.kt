/*
 * Delivers the result of the exercise-book request to the presenter's view, closing the loading
 * dialog that loadExerciseBook opened.
 */
package app.presenter2

import app.util.EventTracker
import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import com.alvodex.stu.model.AiExerciseBook

class AiExerciseBookCallback(private val presenter: OcrExerciseBookPresenter) : GsonCallback<AiExerciseBook>() {
  override fun success(aiExerciseBook: AiExerciseBook?) {
    // The dialog is hidden first, so it closes even when the book is null and is passed on as
    // null.
    presenter.view.hideLoadingDialog()
    presenter.view.showAiExerciseBook(aiExerciseBook)
  }

  override fun failure(error: RetrofitError?) {
    // On failure it reports the network error, closes the dialog and logs a debug event.
    presenter.view.onNetworkError(error)
    presenter.view.hideLoadingDialog()
    EventTracker.reportDebug("智能练习册请求失败是否有权限：false")
  }
}
